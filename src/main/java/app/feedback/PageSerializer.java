/*
 * Flattens web page records held in maps into one delimited string: each page's fields are joined
 * with #$$# and the pages with #@@#, and the short form drops the two language fields.
 */
package app.feedback;

import java.util.ArrayList;
import java.util.Map;

public abstract class PageSerializer {

    public static String serializePages(ArrayList webpages, boolean shortVersion){
        try {
            // Null or empty input returns null rather than an empty string; any exception, such as
            // a list element that is not a Map, is printed and also yields null.
            if (webpages!=null&&webpages.size()>0){
                StringBuilder builder = new StringBuilder("");
                for (int i=0; i<webpages.size(); i++){
                    Map page = (Map)webpages.get(i);
                    if (i>0) builder.append("#@@#");
                    builder.append(serializePage(page,shortVersion));
                }
                return builder.toString();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String serializePage(Map webpage, boolean shortVersion){
        if (webpage!=null){
            StringBuilder builder=new StringBuilder("");
            // A missing key appends the text "null", so a page without a url gives
            // "7#$$#null#$$#..."; the fixed field order is the only way to tell the fields apart.
            builder.append(webpage.get("id"));
            builder.append("#$$#");
            builder.append(webpage.get("url"));
            builder.append("#$$#");
            builder.append(webpage.get("upVote"));
            builder.append("#$$#");
            builder.append(webpage.get("downVote"));
            builder.append("#$$#");
            builder.append(webpage.get("approveStatus"));
            builder.append("#$$#");
            builder.append(webpage.get("mediaTimestamp"));
            // The short form ends after mediaTimestamp, so it has six fields against eight in the
            // long form.
            if (!shortVersion) {
                builder.append("#$$#");
                builder.append(webpage.get("deviceLang"));
                builder.append("#$$#");
                builder.append(webpage.get("appLang"));
            }
            return builder.toString();
        }
        return null;
    }
}
