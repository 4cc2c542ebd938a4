/*
 * Common view over statistic and delivery models, with either side nullable.
 */
package com.quavoro.alumni.model

interface AlumniDataType {
    val stat: AlumniStatModel?
    val delivery: AlumniDeliveryModel?
}
