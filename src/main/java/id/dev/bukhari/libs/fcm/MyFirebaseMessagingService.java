/*
 * Turns incoming Firebase Cloud Messaging data messages into a system notification that opens the
 * splash screen, with the message's ids and URL as extras. onMessageReceived reads the data map
 * and builds the title, either from the payload or from the book name for id_imam. On Android O
 * and later it creates the channel first, then posts the notification under one fixed id.
 * onNewToken logs the refresh and calls sendRegistrationToServer.
 */
package id.dev.bukhari.libs.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.SplashScreenActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


	private static final String TAG ="MyFirebaseMsgService" ;

	/**
	 * Called when message is received.
	 *
	 * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
	 */

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Only data messages whose notification_type contains "garnovia" produce a notification.
		if (remoteMessage.getData().size() > 0) {

			// Only notification_type is checked for null. notification_title and id_imam are read
			// without checks, so a garnovia message must carry them.
			if (remoteMessage.getData().get("notification_type") != null && remoteMessage.getData().get("notification_type").contains("garnovia")){

				//get all data from notification
				String notification_type =  remoteMessage.getData().get("notification_type");
				String notification_title = remoteMessage.getData().get("notification_title");
				String notification_message = remoteMessage.getData().get("notification_message");
				String valueUrl = remoteMessage.getData().get("notification_url");
				String id_imam = remoteMessage.getData().get("id_imam");
				String id_kitab = remoteMessage.getData().get("id_kitab");
				String id = remoteMessage.getData().get("id");

				HadithUtils helper = new HadithUtils();

				// A title of "default" becomes a prefix plus the book name for id_imam, which must
				// parse as an integer or Integer.valueOf throws.
				if (notification_title.equals("default")){

					notification_title = "Garnovia : " + helper.getHadithBookName(Integer.valueOf(id_imam));

				}else if (!notification_title.equals("default")){

					// For the daily type, the book name is put before the title only below Android
					// O; on O and later the title is shown as sent.
					if (notification_type.equals("garnovia_harian")){

						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
							notification_title = helper.getHadithBookName(Integer.valueOf(id_imam)) + " : " + notification_title;
						}

					}

				}


				//send notification in panel and open splash activity
				Intent intent;
				PendingIntent pendingIntent;
				NotificationCompat.Builder builder;
				String Channel_Id = "garnovia_pilihan";
				NotificationManager notificationManager;
				int notification_id;

				intent = new Intent(this, SplashScreenActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP reuses a splash screen already in the task and closes
				// the activities above it, rather than stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("id_imam",id_imam);
				intent.putExtra("id_kitab",id_kitab);
				intent.putExtra("id",id);
				// The notification URL travels under the extra key garnovia.
				intent.putExtra("garnovia",valueUrl);
				// FLAG_ONE_SHOT lets the tap intent fire once, and request code 0 is reused for
				// every message; FLAG_UPDATE_CURRENT puts this message's extras in that intent.
				pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
				Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				builder = new NotificationCompat.Builder(this,Channel_Id);
				builder.setSmallIcon(R.drawable.ic_fcm_garnovia);
				builder.setContentTitle(notification_title);
				builder.setContentText(notification_message);
				builder.setAutoCancel(true);
				builder.setSound(defaultSoundUri);
				builder.setContentIntent(pendingIntent);
				// Every message uses id 0, so a new notification replaces one from this app still
				// showing under that id.
				notification_id = 0;
				notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				// Channels exist only from Android O. Creating a channel whose id already exists
				// does not reset the user's settings for it, so this runs on each message.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
					NotificationChannel notificationChannel = new NotificationChannel(Channel_Id,"Garnovia Notification", NotificationManager.IMPORTANCE_DEFAULT);
					notificationManager.createNotificationChannel(notificationChannel);
				}
				notificationManager.notify(notification_id,builder.build());

			}

		}
	}


	@Override
	public void onNewToken(String token) {
		Log.d(TAG, "Refreshed token");

		sendRegistrationToServer();
	}



	public final void sendRegistrationToServer() {
	}

}
