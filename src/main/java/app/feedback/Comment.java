/*
 * Holds a user comment with its author, body, date, avatar, reply text, liked mark and numeric
 * state, or else just a photo; hidden is fixed from the state when the comment is built.
 */
package app.feedback;

public class Comment {

    private int commentId;
    private String author;
    private String body;
    private String photo;
    private String date;
    private String avatar;
    private boolean liked;
    private int state;
    private String reply;
    private boolean hidden;

    public Comment(int comment_id, String username, String body, String date, String avatar, int state, String reply, boolean liked) {
        commentId=comment_id;
        author=username;
        this.body=body;
        this.date=date;
        this.avatar=avatar;
        this.liked=liked;
        // Hidden is derived once here from state: 1 means hidden and any other value visible. A
        // later setState call changes state but does not update hidden.
        hidden=state==1;
        setState(state);
        this.reply=reply;
    }

    /**
     * Photo-only form: every other field keeps its default, so the id is 0, the flags false and
     * the strings null.
     */
    public Comment(String photo) {
        this.photo=photo;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public String getBody() {
        return body;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getReply() {
        return reply;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked=liked;
    }

    public void setState(int state) {
        this.state=state;
    }
}
