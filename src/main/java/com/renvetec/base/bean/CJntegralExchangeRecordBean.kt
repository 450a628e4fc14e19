package com.renvetec.base.bean

class CJntegralExchangeRecordBean(val gift_name: String, val integral: Int, val create_time: String)
