/*
 * Holds one preference question with its title, type, option strings, timestamps and state.
 * Shorter constructors pass a bitmask to the defaults constructor, which fills in empty strings or
 * the empty list and calls the full constructor, where each argument goes through h3_2.j before
 * assignment. Every field is final, so an instance never changes after construction. hadSet links
 * a question to PreferenceQaResp answers by comparing their pqid with this id, and the Parcelable
 * methods must keep one shared field order.
 */
package com.ai.tutor.model.resp;

import B5.f_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PreferenceQuestionResp implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this field, and the Parcelable contract
     * requires the name CREATOR.
     */
    public static final Parcelable.Creator<PreferenceQuestionResp> CREATOR = new Creator();
    @SerializedName("_id")
    private final String id;
    @SerializedName("title")
    private final String title;
    @SerializedName("type")
    private final String type;
    @SerializedName("option")
    private final List<String> option;
    @SerializedName("created")
    private final String created;
    @SerializedName("updated")
    private final String updated;
    @SerializedName("state")
    private final String state;

    public PreferenceQuestionResp() {
        // Mask 127 sets all seven bits, giving empty strings everywhere and an empty option list.
        this((String) null, (String) null, (String) null, (List) null, (String) null, (String) null, (String) null, 127, (f_2) null);
    }

    public PreferenceQuestionResp(String id) {
        this(id, (String) null, (String) null, (List) null, (String) null, (String) null, (String) null, 126, (f_2) null);
    }

    public PreferenceQuestionResp(String id, String title) {
        this(id, title, (String) null, (List) null, (String) null, (String) null, (String) null, 124, (f_2) null);
    }

    public PreferenceQuestionResp(String id, String title, String type) {
        // Mask 120 is 8+16+32+64: id, title and type are kept, while option, created, updated and
        // state are defaulted.
        this(id, title, type, (List) null, (String) null, (String) null, (String) null, 120, (f_2) null);
    }

    public PreferenceQuestionResp(String id, String title, String type, List<String> option) {
        this(id, title, type, option, (String) null, (String) null, (String) null, 112, (f_2) null);
    }

    public PreferenceQuestionResp(String id, String title, String type, List<String> option, String created) {
        this(id, title, type, option, created, (String) null, (String) null, 96, (f_2) null);
    }

    public PreferenceQuestionResp(String id, String title, String type, List<String> option, String created, String updated) {
        // Mask 64 defaults only state, so an instance built with six arguments always has state
        // equal to "".
        this(id, title, type, option, created, updated, (String) null, 64, (f_2) null);
    }

    public PreferenceQuestionResp(String id, String title, String type, List<String> option, String created, String updated, String state) {
        h3_2.j(id, "id");
        h3_2.j(title, "title");
        h3_2.j(type, "type");
        h3_2.j(option, "option");
        h3_2.j(created, "created");
        h3_2.j(updated, "updated");
        h3_2.j(state, "state");
        this.id = id;
        this.title = title;
        this.type = type;
        this.option = option;
        this.created = created;
        this.updated = updated;
        this.state = state;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public PreferenceQuestionResp(String id, String title, String type, List option, String created, String updated, String state, int defaultsMask, f_2 marker) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 map to id, title, type, option, created, updated and
        // state. Defaulted strings become "", and option becomes the empty list.
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? "" : title, (defaultsMask & 4) != 0 ? "" : type, (defaultsMask & 8) != 0 ? CollectionsKt.emptyList() : option, (defaultsMask & 16) != 0 ? "" : created, (defaultsMask & 32) != 0 ? "" : updated, (defaultsMask & 64) != 0 ? "" : state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCreated() {
        return this.created;
    }

    public final String getId() {
        return this.id;
    }

    public final List<String> getOption() {
        return this.option;
    }

    public final String getState() {
        return this.state;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUpdated() {
        return this.updated;
    }

    /**
     * Scans qaList in order and returns true at the first answer whose pqid matches this id under
     * h3_2.a, or false once the list is exhausted, so an empty list yields false. For example,
     * with id "q1" and answers whose pqids are "q2" then "q1", the loop skips the first and
     * returns true on the second.
     */
    public final boolean hadSet(List<PreferenceQaResp> qaList) {
        h3_2.j(qaList, "qaList");
        Iterator<PreferenceQaResp> iterator = qaList.iterator();
        // The endless loop exits only through one of its two returns.
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (h3_2.a(((PreferenceQaResp) next).getPqid(), this.id)) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        h3_2.j(parcel, "out");
        // Written in declaration order, so createFromParcel must read the same sequence; option
        // pairs writeStringList with createStringArrayList.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        parcel.writeStringList(this.option);
        parcel.writeString(this.created);
        parcel.writeString(this.updated);
        parcel.writeString(this.state);
    }

    public static final class Creator implements Parcelable.Creator<PreferenceQuestionResp> {
        @Override
        public final PreferenceQuestionResp createFromParcel(Parcel parcel) {
            h3_2.j(parcel, "parcel");
            // Reads id, title, type, option, created, updated and state in the order writeToParcel
            // wrote them.
            return new PreferenceQuestionResp(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final PreferenceQuestionResp[] newArray(int i) {
            return new PreferenceQuestionResp[i];
        }
    }
}
