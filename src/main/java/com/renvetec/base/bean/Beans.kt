/*
 * Records Gson fills from the server's JSON; each field name must equal its JSON key.
 */
package com.renvetec.base.bean

class CJintegralActivityIntegralBean(val fontana_cash: Int)

class CJntegralExchangeRecordBean(val gift_name: String, val integral: Int, val create_time: String)

class RedPacketRecordBean(val nickname: String, val amount: Int, val create_time: String)
