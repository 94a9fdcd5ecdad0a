package com.lanrinor.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.zenbevio.purchasing.R;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String info=intent.getStringExtra("MESSAGE");
        // A missing id reads as 0. The same value is the notify id, so a repeat of one key
        // replaces the notification already shown.
        int primary_key = intent.getIntExtra("NOTIFICATION_ID", 0);

        PackageManager manager = context.getPackageManager();
        Intent open_intent = manager.getLaunchIntentForPackage(context.getPackageName());
        // The request code is the id, so FLAG_CANCEL_CURRENT replaces only the tap intent of the
        // notification this one replaces, and those of other ids still in the bar keep working.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,primary_key, open_intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Marks the id as no longer scheduled before the active-app check, so it is cleared even
        // when no notification is shown. A later cancel for this id then calls AlarmManager only if
        // the system still holds the alarm's PendingIntent.
        localNotification.setNotificatinIdInfo(primary_key, -1);

        // The notification is posted only while setActiveApp has left the flag false.
        if(localNotification.getActiveApp() == false)
        {
            //obtenemos la informacion de la app
            ApplicationInfo appInfo = null;
            try {
                appInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Without the app info there is no icon or title, so nothing is posted.
                return;
            }
            int icon_app = appInfo.icon;
            //obtenemos el nombre de la app
            String NameApp = appInfo.loadLabel(manager).toString();
            //obtenemos el icono de la app
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),icon_app);


            //creamos la notificacion
            final NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
            notification.setContentIntent(pendingIntent);
            notification.setTicker(info);
            //configuramos el icono principal de la notificacion
            notification.setLargeIcon(icon);
            //configuramos el color del icono de la parte superior de la barra de notificacion
            notification.setColor(Color.BLUE);
            //configuramos el icono para cuando se despliegue la notificacion
            notification.setSmallIcon(R.drawable.app_banner);
            //configuramos el titulo de la notificacion
            notification.setContentTitle(NameApp);
            //configuramos el mensaje dentro de la notificacion
            notification.setContentText(info);
            //configuramos el momento cuando se enviara la notificacion
            notification.setWhen(System.currentTimeMillis());
            //configuramos el sonido,luz y vibracion de la notificacion
            notification.setLights(Color.BLUE, 3000, 1000);
            notification.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            // Tapping opens the app and also removes the notification.
            notification.setAutoCancel(true);
            //obtenemos el administrador del servicio de notificacions para asi poder mostrar la notificacion en la barra de
            //notficaciones al usuario.
            NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            //hagamos visible la notificacion
            nm.notify(primary_key, notification.build());
        }

    }
}
