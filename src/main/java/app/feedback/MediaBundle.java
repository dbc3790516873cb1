/*
 * Groups three raw lists of photos, videos and documents; each is null until its setter runs, and
 * getters hand back the stored list itself, so changes made through it reach the bundle.
 */
package app.feedback;

import java.util.ArrayList;

public class MediaBundle {

    private ArrayList photos;
    private ArrayList videos;
    private ArrayList documents;

    public ArrayList getPhotos() {
        return photos;
    }

    public ArrayList getVideos() {
        return videos;
    }

    public ArrayList getDocuments() {
        return documents;
    }

    public void setPhotos(ArrayList photos) {
        this.photos=photos;
    }

    public void setVideos(ArrayList videos) {
        this.videos=videos;
    }

    public void setDocuments(ArrayList documents) {
        this.documents=documents;
    }

}
