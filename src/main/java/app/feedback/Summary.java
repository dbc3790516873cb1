/*
 * Holds a person's first and last name with a message that gets a closing period if it lacks one,
 * plus a shortened date text, both adjusted once in the constructor.
 */
package app.feedback;

public class Summary {

    private String firstName;
    private String lastName;
    private String message;
    private String dateText;

    public Summary(String firstName, String lastName, String message, String dateText) {
        this.firstName=firstName;
        this.lastName=lastName;
        // The check uses the trimmed message, so "Hi. " is kept with its trailing space while "Hi"
        // becomes "Hi."; an empty or blank message throws StringIndexOutOfBoundsException and a
        // null one NullPointerException.
        char lastChar=message.trim().charAt(message.trim().length()-1);
        String lastCharStr= Character.toString(lastChar);
        if (lastCharStr.equalsIgnoreCase(".")) this.message=message;
        else this.message=message+".";
        // Keep only the text after the first comma and the character following it
        this.dateText=dateText.substring(dateText.indexOf(",")+2,dateText.length());

    }

    public String getDateText() {
        return dateText;
    }

    public String getMessage() {
        return message;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }
}
