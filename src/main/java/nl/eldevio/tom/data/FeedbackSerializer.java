/*
 * Turns user feedback and entered opening hours into plain text messages, formatted with the
 * locale from Utils.getLocale.
 */
package nl.eldevio.tom.data;

import nl.eldevio.tom.ui.details.models.OpeningDaysDataModel;
import nl.eldevio.tom.ui.details.models.OpeningHoursDataModel;
import nl.eldevio.tom.utils.Strings;
import nl.eldevio.tom.utils.Utils;

public class FeedbackSerializer {

    public static String serializeFeedback(String feedback, String extraNotes) {
        // A null extraNotes becomes empty. Notes "Pump 3" with feedback "Broken" give "Pump 3.
        // \n\n Broken", and null notes give ". \n\n Broken".
        return String.format(Utils.getLocale(), "%s. \n\n %s", Strings.nullToEmpty(extraNotes), feedback);
    }

    public static String serializeOpeningHours(String notes, OpeningDaysDataModel openingHoursData) {
        String monday = "";
        String tuesday = "";
        String wednesday = "";
        String thursday = "";
        String friday = "";
        String saturday = "";
        String sunday = "";

        // Day indices run from 0 for Monday to 6 for Sunday, and values outside that range are
        // skipped. Days with no entry stay empty, and when several entries cover one day the last
        // one wins. A null day index fails when it is unboxed for the switch.
        for (OpeningHoursDataModel openingHours : openingHoursData.getOpeningHours()) {
            for (Integer dayOfWeek : openingHours.getDays()) {
                // An entry from 08:00 to 22:00 on days 0 and 1 fills Monday and Tuesday with
                // "08:00 - 22:00".
                String hours = String.format("%s - %s", openingHours.getFrom(), openingHours.getTo());
                switch (dayOfWeek) {
                    case 0:
                        monday = hours;
                        break;
                    case 1:
                        tuesday = hours;
                        break;
                    case 2:
                        wednesday = hours;
                        break;
                    case 3:
                        thursday = hours;
                        break;
                    case 4:
                        friday = hours;
                        break;
                    case 5:
                        saturday = hours;
                        break;
                    case 6:
                        sunday = hours;
                        break;
                }
            }
        }

        // Dutch day labels in order from Monday to Sunday, followed by the notes after a blank
        // line.
        return String.format(Utils.getLocale(),
                "Maandag: %s\nDinsdag: %s\nWoensdag: %s\nDonderdag: %s \nVrijdag: %s\nZaterdag: %s\nZondag: %s\n\n%s", monday, tuesday, wednesday, thursday, friday, saturday, sunday, notes);
    }
}
