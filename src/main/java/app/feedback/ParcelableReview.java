/*
 * Passes a review between Android components through a Parcel: writeToParcel writes name, rank,
 * photo, summary, link, language and votes in that order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Null strings are written as a single space,
 * so a round-tripped review holds " " where it had null, and the summary also loses its line
 * breaks and edge whitespace. Score and items are not written, so a copy read from a parcel has
 * score 0 and an empty item list.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelableReview implements Parcelable {

    // Instance variables
    private String name =null;
    private String photo =null;
    private String summary =null;
    private String link =null;
    private String language=null;
    private List items = new ArrayList<>();
    private int rank;
    private int votes;
    private float score;

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        public ParcelableReview createFromParcel(Parcel in) {
            return new ParcelableReview(in);
        }

        public ParcelableReview[] newArray(int size) {
            return new ParcelableReview[size];
        }
    };

    // Constructor, accessors and mutators
    public ParcelableReview() {
    }

    public int getVotes() {
        return votes;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public List getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSummary() {
        return summary;
    }

    public float getScore() {
        return score;
    }

    public String getLink() {
        return link;
    }

    public void setVotes(int votes) {
        this.votes=votes;
    }

    public void setItems(List items) {
        this.items=items;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes must follow the exact read order of the Parcel constructor; a new field has to be
        // added at the same position in both.
        if (name!=null){
            out.writeString(name);
        }

        else out.writeString(" ");
        out.writeInt(rank);

        if (photo!=null){
            out.writeString(photo);
        }
        else out.writeString(" ");

        if (summary!=null){
            // Example: summary "  Good\r\napp " is written as "Goodapp".
            out.writeString(summary.trim().replace("\r", "").replace("\n", ""));
        }
        else out.writeString(" ");

        if (link!=null){
            out.writeString(link);
        }
        else out.writeString(" ");

        if (language!=null){
            out.writeString(language);
        }
        else out.writeString(" ");

        out.writeInt(votes);
    }

    public ParcelableReview(int rank, String name, String photo, String summary, String link, String language, int votes, float score) {
        this.name = name;
        this.rank = rank;
        this.photo = photo;
        this.summary = summary;
        this.link = link;
        this.language = language;
        this.votes = votes;
        this.score = score;
    }

    public ParcelableReview(Parcel in) {
        this.name = in.readString();
        this.rank = in.readInt();
        this.photo = in.readString();
        this.summary = in.readString();
        this.link = in.readString();
        this.language = in.readString();
        this.votes = in.readInt();

    }



}
