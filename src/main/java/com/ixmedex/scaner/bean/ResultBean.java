/*
 * Holds a result made of a log id, a direction value, a word count and a list of word entries,
 * each entry carrying one string. The outer bean and its nested WordsResultBean are both
 * Parcelable. The outer writer emits log_id, direction and the count, then the list. The readers
 * consume these in that same order and rebuild the list through the nested CREATOR.
 */
package com.ixmedex.scaner.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultBean implements Parcelable {

    private long log_id;
    private int direction;
    /**
     * Set on its own, apart from words_result; nothing in this class derives it from the list
     * size.
     */
    private int words_result_num;
    private List<WordsResultBean> words_result;

    public int getDirection() {
        return direction;
    }

    public long getLog_id() {
        return log_id;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void readFromParcel(Parcel source) {
        this.log_id = source.readLong();
        this.direction = source.readInt();
        this.words_result_num = source.readInt();
        // Builds a new list with WordsResultBean.CREATOR, or yields null when a null list was
        // written.
        this.words_result = source.createTypedArrayList(WordsResultBean.CREATOR);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(List<WordsResultBean> words_result) {
        this.words_result = words_result;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.log_id);
        dest.writeInt(this.direction);
        dest.writeInt(this.words_result_num);
        // writeTypedList writes the size and then each element through its own writeToParcel. For
        // example, two entries go out as the size 2 followed by two strings. A null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(this.words_result);
    }

    public ResultBean() {
    }

    /**
     * Same reads as readFromParcel, so any change to the field order must be made here, there and
     * in writeToParcel together.
     */
    public ResultBean(Parcel in) {
        this.log_id = in.readLong();
        this.direction = in.readInt();
        this.words_result_num = in.readInt();
        this.words_result = in.createTypedArrayList(WordsResultBean.CREATOR);
    }

    public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel source) {
            return new ResultBean(source);
        }

        @Override
        public ResultBean[] newArray(int size) {
            return new ResultBean[size];
        }
    };

    /**
     * A single word entry. Its CREATOR is what the outer bean passes to createTypedArrayList to
     * rebuild the list.
     */
    public static class WordsResultBean implements Parcelable {

        private String words;

        public String getWords() {
            return words;
        }

        public void readFromParcel(Parcel source) {
            this.words = source.readString();
        }

        public void setWords(String words) {
            this.words = words;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The one string is the entry's whole parcel form, which the Parcel constructor reads
            // back.
            dest.writeString(this.words);
        }

        public WordsResultBean() {
        }

        public WordsResultBean(Parcel in) {
            this.words = in.readString();
        }

        public static final Parcelable.Creator<WordsResultBean> CREATOR = new Parcelable.Creator<WordsResultBean>() {
            @Override
            public WordsResultBean createFromParcel(Parcel source) {
                return new WordsResultBean(source);
            }

            @Override
            public WordsResultBean[] newArray(int size) {
                return new WordsResultBean[size];
            }
        };
    }
}
