/*
 * Holds one stored answer to a preference question: pqid names the question it answers, and answer
 * lists the chosen strings. Every shorter constructor forwards a bitmask to the defaults
 * constructor, which swaps in empty values and hands off to the full constructor, where each
 * argument goes through h3_2.j before being stored. The class is also a Parcelable whose
 * writeToParcel and Creator must keep the same field order. Only pqid and answer can change after
 * construction.
 */
package com.ai.tutor.model.resp;

import B5.f_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PreferenceQaResp implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this field, and the Parcelable contract
     * requires the name CREATOR.
     */
    public static final Parcelable.Creator<PreferenceQaResp> CREATOR = new Creator();
    @SerializedName("_id")
    private final String id;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("pqid")
    private String pqid;
    @SerializedName("answer")
    private List<String> answer;
    @SerializedName("created")
    private final String created;
    @SerializedName("updated")
    private final String updated;

    public PreferenceQaResp() {
        // Mask 63 sets all six bits, so every string is empty and answer is the empty list.
        this(null, null, null, null, null, null, 63, null);
    }

    public PreferenceQaResp(String id) {
        this(id, null, null, null, null, null, 62, null);
    }

    /**
     * Mask 60 is 4+8+16+32: id and uid come from the caller, while pqid, answer, created and
     * updated take defaults.
     */
    public PreferenceQaResp(String id, String uid) {
        this(id, uid, null, null, null, null, 60, null);
    }

    public PreferenceQaResp(String id, String uid, String pqid) {
        this(id, uid, pqid, null, null, null, 56, null);
    }

    public PreferenceQaResp(String id, String uid, String pqid, List<String> answer) {
        this(id, uid, pqid, answer, null, null, 48, null);
    }

    public PreferenceQaResp(String id, String uid, String pqid, List<String> answer, String created) {
        this(id, uid, pqid, answer, created, null, 32, null);
    }

    public PreferenceQaResp(String id, String uid, String pqid, List<String> answer, String created, String updated) {
        h3_2.j(id, "id");
        h3_2.j(uid, "uid");
        h3_2.j(pqid, "pqid");
        h3_2.j(answer, "answer");
        h3_2.j(created, "created");
        h3_2.j(updated, "updated");
        this.id = id;
        this.uid = uid;
        this.pqid = pqid;
        this.answer = answer;
        this.created = created;
        this.updated = updated;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public PreferenceQaResp(String id, String uid, String pqid, List answer, String created, String updated, int defaultsMask, f_2 marker) {
        // Bits 1, 2, 4, 8, 16 and 32 map to id, uid, pqid, answer, created and updated. Defaulted
        // strings become "", and answer becomes the empty list.
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? "" : uid, (defaultsMask & 4) != 0 ? "" : pqid, (defaultsMask & 8) != 0 ? CollectionsKt.emptyList() : answer, (defaultsMask & 16) != 0 ? "" : created, (defaultsMask & 32) != 0 ? "" : updated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<String> getAnswer() {
        return this.answer;
    }

    public final String getCreated() {
        return this.created;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPqid() {
        return this.pqid;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUpdated() {
        return this.updated;
    }

    /**
     * Stores the given list reference itself without copying, so later changes to that list show
     * through getAnswer.
     */
    public final void setAnswer(List<String> answer) {
        h3_2.j(answer, "<set-?>");
        this.answer = answer;
    }

    public final void setPqid(String pqid) {
        h3_2.j(pqid, "<set-?>");
        this.pqid = pqid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        h3_2.j(parcel, "out");
        // Fields are written in declaration order, and createFromParcel reads them back in exactly
        // this order, so reordering either side shifts values into the wrong fields.
        parcel.writeString(this.id);
        parcel.writeString(this.uid);
        parcel.writeString(this.pqid);
        // The list is written with writeStringList and read back with createStringArrayList, so a
        // restored instance holds an ArrayList.
        parcel.writeStringList(this.answer);
        parcel.writeString(this.created);
        parcel.writeString(this.updated);
    }

    public static final class Creator implements Parcelable.Creator<PreferenceQaResp> {
        @Override
        public final PreferenceQaResp createFromParcel(Parcel parcel) {
            h3_2.j(parcel, "parcel");
            // Argument order mirrors writeToParcel: id, uid, pqid, answer, created, updated.
            return new PreferenceQaResp(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString());
        }

        @Override
        public final PreferenceQaResp[] newArray(int i) {
            return new PreferenceQaResp[i];
        }
    }
}
