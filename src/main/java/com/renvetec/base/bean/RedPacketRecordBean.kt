package com.renvetec.base.bean

class RedPacketRecordBean(val nickname: String, val amount: Int, val create_time: String)
