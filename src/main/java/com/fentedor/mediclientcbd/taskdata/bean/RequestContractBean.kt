/*
 * Mutable data class whose seven text fields can each be set after construction.
 */
package com.fentedor.mediclientcbd.taskdata.bean

/**
 * Every field defaults to null rather than an empty string, so a field that was never set stays
 * null.
 */
data class RequestContractBean(var channelId: String? = null,
                               var displayType: String? = null,
                               var doctorId: String? = null,
                               var month: String? = null,
                               var sequence: String? = null,
                               var sequenceCondition: String? = null,
                               var year: String? = null)
