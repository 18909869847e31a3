/*
 * Starts outside apps for browsing, dialling, maps, mail and sharing. Every path goes through
 * start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Mail and share
 * requests open a chooser, while the others go straight to the matching app.
 */
package ch.cybeno.framework.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ch.cybeno.framework.webservices.models.LatLongCoordinate;

public class IntentHelper {
    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs a new task; without
        // this flag startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openTel(Context context, String tel) {
        // Takes numbers with or without the scheme, so "0441234567" becomes "tel:0441234567".
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse(tel.startsWith("tel:") ? tel : "tel:" + tel)));
    }

    /**
     * A map app at the coordinate, labelled and zoomed.
     */
    public static void openGoogleMap(Activity activity, LatLongCoordinate coordinate, String label, int zoom) {
        String position = coordinate.Latitude + "," + coordinate.Longitude;
        // 46.9,7.4 with zoom 15 and label "Home" gives "geo:46.9,7.4?z=15&q=46.9,7.4(Home)";
        // encoding keeps spaces or brackets in the label from breaking the query.
        Uri uri = Uri.parse("geo:" + position + "?z=" + zoom + "&q=" + position + "(" + Uri.encode(label) + ")");
        start(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void sendEmail(Activity activity, String[] to, String subject, String chooserTitle, String body) {
        // SENDTO with a bare mailto: limits the choices to mail apps; recipients go in
        // EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (to != null) intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // A chooser titled chooserTitle wraps the intent, so the user picks the app each time.
        start(activity, Intent.createChooser(intent, chooserTitle));
    }

    public static void sendReport(Activity activity, String[] to, String subject, String chooserTitle, String body) {
        sendEmail(activity, to, subject, chooserTitle, body);
    }

    /**
     * A feedback mail naming the app version and the user's e-mail address, if any.
     */
    public static void openFeedBack(Context context, String userEmail, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject != null ? subject : "Feedback");
        // After a blank line come the stored bundle version and, when given, the e-mail on its own
        // line; a null subject and body fall back to "Feedback" and an empty text.
        String info = "\n\n" + AppConfigurationHelper.getInstance().getBundleVersion()
                + (userEmail != null && !userEmail.isEmpty() ? "\n" + userEmail : "");
        intent.putExtra(Intent.EXTRA_TEXT, (body != null ? body : "") + info);
        start(context, intent);
    }

    public static void shareLink(Activity activity, String url, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // body must not be null; an empty body sends only the URL, otherwise the body, a newline
        // and then the URL.
        intent.putExtra(Intent.EXTRA_TEXT, body.isEmpty() ? url : body + "\n" + url);
        start(activity, Intent.createChooser(intent, null));
    }
}
