package com.renvetec.base.bean

class CJintegralActivityIntegralBean(val fontana_cash: Int)
