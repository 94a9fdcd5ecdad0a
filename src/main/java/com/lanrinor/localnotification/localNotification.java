package com.lanrinor.localnotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

/**
 * All state is static, so every instance shares the same id map and active flag.
 */
public class localNotification {

    /**
     * Maps an id to 0 while its alarm is scheduled and -1 once delivered or cancelled. Ids never
     * scheduled also read as -1.
     */
    private static SparseIntArray notificatinIdInfo = new SparseIntArray();

    private static boolean isActiveApp = false;

  /**
   * Se utiliza cada vez que se desea agendar una notificacion.
   *
   * @param info         mensaje que se mostrara en la notificacion.
   * @param remaining_time tiempo en el cual la notificacion sera enviada.
   * @param primary_key identificador de la notificacion.
   * @param TypeTime unidad de remaining_time: 0 segundos, 1 minutos, 2 horas, 3 dias.
   */
    public void sendNotification(String info,int remaining_time, int primary_key, int TypeTime)
    {
        //cancelamos la notificacion que podria estar agendada
        cancelLocalNotification(primary_key);
        //instanciamos el contexto de la app
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        //instanciamos la clase que enviara la notificacion
        final Intent notificationIntent = new Intent(context,NotificationReceiver.class);
        //adjuntamos el mensaje que se mostrara en la notificacion
        notificationIntent.putExtra("MESSAGE", info);
        //adjuntamos el identificador de la notificacion
        notificationIntent.putExtra("NOTIFICATION_ID", primary_key);
        //instanciamos el control de tiempo de la app
        Calendar calendar = Calendar.getInstance();
        //tomamos el valor actual de tiempo transcurrido desde 1970
        calendar.setTimeInMillis(System.currentTimeMillis());
        //agregamos el tiempo indicado al tiempo ya transcurrido, de este modo sabemos exactamente
        //cuando se enviara la notificacion
        switch (TypeTime)
        {
            //en segundos
            case 0:
            {
                calendar.add(Calendar.SECOND, remaining_time);
            }break;
            //en minutos
            case 1:
            {
                calendar.add(Calendar.MINUTE, remaining_time);
            }break;
            //en horas
            case 2:
            {
                // For example, remaining_time 2 with TypeTime 2 schedules two hours from now.
                calendar.add(Calendar.HOUR, remaining_time);
            }break;
            //en dias
            case 3:
            {
                calendar.add(Calendar.DATE, remaining_time);
            }break;
            // An unknown TypeTime adds nothing, so the alarm fires right away.
            default:
                break;
        }
        //creamos la tarea en la cola de las notificacione a enviar
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, primary_key,notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //agregamos la tarea a la pila de trabajo para que se ejecute en el momento indicado.
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Uses wall-clock time and wakes the device. A time already past fires at once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        // Is set after cancelLocalNotification has run, so the old state for this id never
        // overwrites the new one.
        notificatinIdInfo.put(primary_key, 0);/*Esto indica que la notificacion fue agendada*/
    }

    /***
     * Cancelar el envio de una notificacion agendada.
     *
     * @param primary_key identificador de la notificacion a cancelar.
     */
    public void cancelLocalNotification(int primary_key)
    {
        // A value of -1 means this process scheduled nothing for the id; AlarmManager is still called
        // when the system holds the id's PendingIntent, which outlives a restart of the process.
        if(notificatinIdInfo.get(primary_key, -1) != -1 || PendingIntent.getBroadcast(UnityPlayer.currentActivity.getApplicationContext(), primary_key, new Intent(UnityPlayer.currentActivity.getApplicationContext(), NotificationReceiver.class), PendingIntent.FLAG_NO_CREATE) != null)
        {
            //instanciamos el contexto de la app
            Context context = UnityPlayer.currentActivity.getApplicationContext();
            final Intent intent = new Intent(context,NotificationReceiver.class);
            // Finds the scheduling PendingIntent because it uses the same request code and target
            // class. Extras are not part of the match.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, primary_key, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

            notificatinIdInfo.put(primary_key, -1);/*Esto indica que la notificacion no fue agendada*/
        }
    }


    /**
     * The receiver calls this with -1 when the alarm fires.
     */
    public static void setNotificatinIdInfo(int primary_key, int valor)
    {
        notificatinIdInfo.put(primary_key, valor);
    }

    /**
     * While true, delivered alarms show no notification.
     */
    public  void setActiveApp(boolean statusApp)
    {
        isActiveApp = statusApp;
    }

    public static boolean getActiveApp()
    {
        return isActiveApp;
    }

}
