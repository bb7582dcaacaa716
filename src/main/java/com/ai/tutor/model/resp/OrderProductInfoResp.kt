/*
 * Gson-mapped product summary nested in an order, with the id read from the JSON key _id.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class OrderProductInfoResp @JvmOverloads constructor(


    @SerializedName("_id")
    val id: String = "",

    @SerializedName("name")
    val name: String = ""

)
