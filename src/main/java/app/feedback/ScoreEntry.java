/*
 * Holds a scored entry with title, summary, score text, category and rank, and combines two
 * parallel lists of entries into one. mergeLists pairs entries by index and mergeScores builds a
 * new entry from each pair: numeric scores are added, "-" stands for a missing score, and the text
 * fields come from the first entry unless it lacks them.
 */
package app.feedback;

import java.util.ArrayList;
import java.util.List;

public class ScoreEntry {

    private String title;
    private String summary;
    private String score;
    private String category;
    private int rank;

    public ScoreEntry(int rank, String title, String score, String category, String summary) {
        this.title=title;
        this.summary=summary;
        this.score=score;
        this.category=category;
        this.rank=rank;
    }

    public ScoreEntry() {
    }

    /**
     * Equal sizes merge pairwise by index into a new list; unequal sizes return the longer list
     * object itself, unmerged, so sizes 3 and 2 give back list_1. A null list throws
     * NullPointerException on size().
     */
    public static List mergeLists(List list_1, List list_2){
        List mergedList = new ArrayList();
        if (list_1.size()==list_2.size()){
            for (int i=0; i<list_1.size(); i++){
                ScoreEntry se_1=(ScoreEntry)list_1.get(i);
                ScoreEntry se_2=(ScoreEntry)list_2.get(i);
                ScoreEntry se_merge=mergeScores(se_1, se_2);
                mergedList.add(se_merge);
            }
        }
        else {
            if (list_1.size()>list_2.size()) mergedList=list_1;
            else mergedList=list_2;
        }
        return mergedList;
    }

    public static ScoreEntry mergeScores(ScoreEntry se_1, ScoreEntry se_2){
        // Rank is never copied, so every merged entry has rank 0.
        ScoreEntry seM=new ScoreEntry();
        // Branches are tried in order: both scores usable are summed; else se_1's usable score,
        // else se_2's, is copied; failing all, a "-" in either gives "-", and otherwise the score
        // stays null.
        if (se_1!=null&&se_2!=null&&se_1.getScore()!=null&&se_2.getScore()!=null
                &&!se_1.getScore().equalsIgnoreCase("-")&&!se_2.getScore().equalsIgnoreCase("-")){
            if (se_1.getScore()!=null&&se_2.getScore()!=null){
                // A score that is not a number throws NumberFormatException, e.g. "n/a".
                float score_1=Float.parseFloat(se_1.getScore());
                float score_2=Float.parseFloat(se_2.getScore());
                float score=score_1+score_2;
                // The sum is rendered as a float, so "5" and "3" give "8.0", and "2.5" and "3"
                // give "5.5".
                String scoreStr=String.valueOf(score);
                seM.setScore(scoreStr);
            }
            else {
                if (se_1.getScore()==null){
                    if (se_2.getScore()!=null){
                        String scoreStr=se_2.getScore();
                        seM.setScore(scoreStr);
                    }
                }
                else {
                    String scoreStr=se_1.getScore();
                    seM.setScore(scoreStr);
                }
            }
        }
        else if (se_1!=null&&se_1.getScore()!=null&&!se_1.getScore().equalsIgnoreCase("-")){
            // Reached when only se_1 has a usable score, for instance when se_2 is null or holds
            // "-".
            seM.setScore(se_1.getScore());
        }
        else if (se_2!=null&&se_2.getScore()!=null&&!se_2.getScore().equalsIgnoreCase("-")){
            // Reached when se_1 has no usable score but se_2 does.
            seM.setScore(se_2.getScore());
        }
        else if (se_1!=null&&se_1.getScore()!=null&&se_1.getScore().equalsIgnoreCase("-")||
                se_2!=null&&se_2.getScore()!=null&&se_2.getScore().equalsIgnoreCase("-")) seM.setScore("-");


        // Summary, category and title come from se_1 first, and from se_2 where se_1 lacks one.
        // A null se_1 skips this block.
        if (se_1!=null){
            if (se_1.getSummary()!=null){
                seM.setSummary(se_1.getSummary());
            }
            else if (se_2!=null&&se_2.getSummary()!=null){
                seM.setSummary(se_2.getSummary());
            }

            if (se_1.getCategory()!=null){
                seM.setCategory(se_1.getCategory());
            }
            else if (se_2!=null&&se_2.getCategory()!=null){
                seM.setCategory(se_2.getCategory());
            }

            if (se_1.getTitle()!=null){
                seM.setTitle(se_1.getTitle());
            }
            else if (se_2!=null&&se_2.getTitle()!=null){
                seM.setTitle(se_2.getTitle());
            }
        }



        return seM;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getCategory() {
        return category;
    }

    public void setSummary(String summary) {
        this.summary=summary;
    }

    public void setTitle(String title) {
        this.title=title;
    }

    public void setScore(String score) {
        this.score=score;
    }

    public void setCategory(String category) {
        this.category=category;
    }
}
