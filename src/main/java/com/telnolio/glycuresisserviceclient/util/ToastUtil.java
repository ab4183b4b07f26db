/*
 * Shows short toasts through one shared Toast, created on the first call with that call's context
 * and reused afterward. A different message replaces the shared toast's text and shows it again.
 * The same message is shown again only when the clock has moved on since the stored time.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.widget.Toast;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

public class ToastUtil {
    private static Toast toast = null;
    private static long lastShowTime = 0l;
    private static long currentShowTime = 0l;
    private static String lastMessage;

    public static void showToast(Context context,String message){
        if(toast == null){
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        }else{
            currentShowTime = System.currentTimeMillis();
            if(message.equals(lastMessage)){
                if(currentShowTime - lastShowTime > 0){
                    toast.show();
                }
            }else{
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShowTime = currentShowTime;
    }

    public static void showToastRes(int resID){
        // The string is resolved through getAppContext, while the toast's context comes from
        // getInstance; both come from the application class.
        showToast( ServiceClientApplication.getInstance(), ServiceClientApplication.getAppContext().getString(resID));
    }

    public static void showToastText(String text){
        showToast(ServiceClientApplication.getAppContext(),text);
    }
}
