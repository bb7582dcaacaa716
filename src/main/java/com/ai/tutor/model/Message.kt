/*
 * Chat message model that Android can pass between components in a Parcel and that Gson can copy.
 * writeToParcel and CREATOR must keep the same field order. The two body flags isStream and
 * received are left out of both, so they reset to false after parceling but survive clone.
 */
package com.ai.tutor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Constructor values make up equals, hashCode and copy; type holds one of the TYPE_ constants in
 * the companion.
 */
data class Message(
    val mid: Int = 0,
    // 0-文本消息，1-图片消息, 2-音频
    val type: Int = 0,
    // 内容
    var msg: String = "",
    var stem: String = "",
    // 一起问可以显示内容和后台要问的内容不一致
    var askMsg: String = "",
    val mode: String = "",
    val questionUid: String = "",
    val isSelf: Boolean = false,
    val createTime: Long = 0L,
    var imgWidth: Int = 0,
    var imgHeight: Int = 0,
    var imgLocalPath: String = "",
    var imgPath: String = "",
    var audioPath: String = "",
    val uuid: String = "",
    val questionUuId: String = "",
    var answerStatus: Int = 0
) : Parcelable {
    /**
     * This is not a constructor value, so copy() and equals ignore it and parceling drops it.
     */
    var isStream: Boolean = false

    var received: Boolean = false

    /**
     * Makes a deep copy through a JSON round trip. Unlike copy(), it keeps isStream and received,
     * because Gson also reads the body fields.
     */
    fun clone(): Message {
        val gson = Gson()
        return gson.fromJson(gson.toJson(this), Message::class.java)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(mid)
            writeInt(type)
            writeString(msg)
            writeString(stem)
            writeString(askMsg)
            writeString(mode)
            writeString(questionUid)
            // The boolean is stored as an int: true becomes 1, and the reader turns any nonzero
            // value back into true.
            writeInt(if (isSelf) 1 else 0)
            writeLong(createTime)
            writeInt(imgWidth)
            writeInt(imgHeight)
            writeString(imgLocalPath)
            writeString(imgPath)
            writeString(audioPath)
            writeString(uuid)
            writeString(questionUuId)
            writeInt(answerStatus)
        }
    }

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_AUDIO = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                // Reads values in exactly the order writeToParcel wrote them; reordering either
                // side shifts every later value.
                return Message(
                    mid = parcel.readInt(),
                    type = parcel.readInt(),
                    msg = parcel.readString()!!,
                    stem = parcel.readString()!!,
                    askMsg = parcel.readString()!!,
                    mode = parcel.readString()!!,
                    questionUid = parcel.readString()!!,
                    isSelf = parcel.readInt() != 0,
                    createTime = parcel.readLong(),
                    imgWidth = parcel.readInt(),
                    imgHeight = parcel.readInt(),
                    imgLocalPath = parcel.readString()!!,
                    imgPath = parcel.readString()!!,
                    audioPath = parcel.readString()!!,
                    uuid = parcel.readString()!!,
                    questionUuId = parcel.readString()!!,
                    answerStatus = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
