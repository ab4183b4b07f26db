/*
 * Handles the server's reply to a request for older chat messages. onSuc walks the "result" array
 * entry by entry. For each entry it builds an outgoing or incoming text, image or voice message,
 * chosen by the entry's type and by whether the sender is the logged-in worker. Image and voice
 * files already in the app's emchat folder are used at once; any others are fetched, and a
 * download callback finishes the message later. onErr and the empty-page case both stop the
 * refresh spinner and show a toast.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.adapter.message.EMAMessage;
import com.hyphenate.chat.adapter.message.EMAMessageBody;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one server page of chat history into EMMessage objects. Each one, built at once or after
 * its file downloads, is passed to ChatFragment.addVoiceMessage with the shared array and result list.
 */
class HistoryMessageCallback
    extends HttpCallback
{
    final ChatFragment fragment;

    HistoryMessageCallback(ChatFragment chatfragment)
    {
        super();
        fragment = chatfragment;
    }

    @Override
    public void onErr(Call call, IOException ioexception)
    {
        ioexception.printStackTrace();
        // The page never came: a later pull asks the server again.
        fragment.loadingHistory = false;
        fragment.hasMoreHistory = true;
        fragment.refreshLayout.setRefreshing(false);
        ToastUtil.showToastRes(R.string.Connection_failure);
    }

    @Override
    public void onSuc(String s)
    {
        ArrayList arraylist = new ArrayList();
        // Both counters are zeroed before any message of this page reaches addVoiceMessage,
        // including messages that arrive later from downloads.
        fragment.loadedHistoryCount = 0;
        fragment.handledHistoryCount = 0;
        try
        {
            // A body without a "result" array throws here and lands in the catch, so nothing from
            // the page is added.
            JSONArray jsonarray = (new JSONObject(s)).getJSONArray("result");
            for (int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                // Every key is read with a strict getter, so one missing key throws, ends the loop
                // and leaves the later entries unread.
                String msgId = jsonobject.getString("msg_id");
                String type = jsonobject.getString("type");
                String from = jsonobject.getString("from");
                String to = jsonobject.getString("to");
                String info = jsonobject.getString("info");
                long timestamp = jsonobject.getLong("timestamp");
                String ext = jsonobject.getString("ext");
                JSONObject extObject;
                // ext is parsed only when it looks like an object: "" or "null" (what getString
                // returns for a JSON null) give extObject null and no attributes.
                if (!ext.isEmpty() && ext.startsWith("{"))
                {
                    extObject = new JSONObject(ext);
                } else
                {
                    extObject = null;
                }
                switch (type)
                {
                case "txt":
                {
                    EMMessage emmessage;
                    // A sender equal to the worker's IM username makes this an outgoing message;
                    // any other sender makes a received one.
                    if (from.equals(Worker.getInstance().getIm_username()))
                    {
                        emmessage = EMMessage.createTxtSendMessage(info, fragment.toChatUsername);
                    } else
                    {
                        // chatType 1 maps to Chat, and any other value maps to GroupChat.
                        EMAMessage emamessage = EMAMessage.createReceiveMessage(from, to, (EMAMessageBody)null,
                                fragment.chatType == 1 ? EMMessage.ChatType.Chat.ordinal() : EMMessage.ChatType.GroupChat.ordinal());
                        emmessage = new EMMessage(emamessage);
                        emmessage.addBody(new EMTextMessageBody(info));
                    }
                    if (extObject != null)
                    {
                        // Only the sys, msg_type and msg_info keys are copied; each getter throws
                        // if its value has the wrong type, which also ends the page.
                        if (extObject.has("sys"))
                        {
                            emmessage.setAttribute("sys", extObject.getInt("sys"));
                        }
                        if (extObject.has("msg_type"))
                        {
                            emmessage.setAttribute("msg_type", extObject.getString("msg_type"));
                        }
                        if (extObject.has("msg_info"))
                        {
                            emmessage.setAttribute("msg_info", extObject.getJSONObject("msg_info"));
                        }
                    }
                    // Server values replace whatever the factory filled in, so the message keeps
                    // the server's sender, recipient, time and id.
                    emmessage.setTo(to);
                    emmessage.setFrom(from);
                    emmessage.setMsgTime(timestamp);
                    emmessage.setMsgId(msgId);
                    fragment.addVoiceMessage(jsonarray, arraylist, emmessage);
                    break;
                }

                case "pic":
                {
                    // The file name is the last path segment of info: "a/b/c.jpg" gives "c.jpg",
                    // and a value without any slash is used whole.
                    String[] parts = info.split("/");
                    String fileName = parts[parts.length - 1];
                    LogUtil.info((new StringBuilder()).append("imgFileName -- > ").append(fileName).toString());
                    // The file is cached under the app's private emchat directory by that name, so
                    // a later load of the same message finds it and skips the download.
                    String localPath = (new StringBuilder()).append(ServiceClientApplication.getInstance().getDir("emchat", 0).getAbsoluteFile()).append("/").append(fileName).toString();
                    if (from.equals(Worker.getInstance().getIm_username()))
                    {
                        // A file already on disk is used directly. Otherwise it is downloaded and
                        // the message is built later on mainHandler, so a page's messages can
                        // reach addVoiceMessage out of order.
                        if ((new File(localPath)).exists())
                        {
                            // Only time and id are set here; the recipient comes from
                            // toChatUsername through the factory.
                            EMMessage emmessage = EMMessage.createImageSendMessage(localPath, false, fragment.toChatUsername);
                            emmessage.setMsgTime(timestamp);
                            emmessage.setMsgId(msgId);
                            fragment.addVoiceMessage(jsonarray, arraylist, emmessage);
                        } else
                        {
                            // No local path is passed, because ImageSendRunnable builds the
                            // message from the downloaded File instead.
                            HttpUtil.downloadFile(info, localPath, new ImageDownloadCallback(this, timestamp, msgId, jsonarray, arraylist));
                        }
                    } else
                    {
                        if ((new File(localPath)).exists())
                        {
                            EMMessage emmessage = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
                            // The body points at the cached file, and setLocalUrl below records
                            // the same path.
                            EMImageMessageBody emimagemessagebody = new EMImageMessageBody(new File(localPath));
                            emmessage.addBody(emimagemessagebody);
                            emmessage.setTo(to);
                            emmessage.setFrom(from);
                            emmessage.setMsgTime(timestamp);
                            emmessage.setMsgId(msgId);
                            emimagemessagebody.setLocalUrl(localPath);
                            fragment.addVoiceMessage(jsonarray, arraylist, emmessage);
                        } else
                        {
                            // Arguments go in the order localPath, timestamp, msgId, to, from,
                            // matching ImageReceiveDownloadCallback's constructor.
                            HttpUtil.downloadFile(info, localPath, new ImageReceiveDownloadCallback(this, localPath, timestamp, msgId, to, from, jsonarray, arraylist));
                        }
                    }
                    break;
                }

                case "voice":
                {
                    // seconds is read only for voice entries, so only voice entries require that
                    // key.
                    int seconds = jsonobject.getInt("seconds");
                    String[] parts = info.split("/");
                    String fileName = parts[parts.length - 1];
                    LogUtil.info((new StringBuilder()).append("voiceFileName -- > ").append(fileName).toString());
                    String localPath = (new StringBuilder()).append(ServiceClientApplication.getInstance().getDir("emchat", 0).getAbsoluteFile()).append("/").append(fileName).toString();
                    if (from.equals(Worker.getInstance().getIm_username()))
                    {
                        if ((new File(localPath)).exists())
                        {
                            EMMessage emmessage = EMMessage.createVoiceSendMessage(localPath, seconds, fragment.toChatUsername);
                            emmessage.setMsgTime(timestamp);
                            emmessage.setMsgId(msgId);
                            emmessage.setTo(to);
                            emmessage.setFrom(from);
                            fragment.addVoiceMessage(jsonarray, arraylist, emmessage);
                        } else
                        {
                            // Arguments go in the order seconds, timestamp, msgId, to, from, which
                            // is how VoiceDownloadCallback stores them.
                            HttpUtil.downloadFile(info, localPath, new VoiceDownloadCallback(this, seconds, timestamp, msgId, to, from, jsonarray, arraylist));
                        }
                    } else
                    if ((new File(localPath)).exists())
                    {
                        EMMessage emmessage = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
                        emmessage.addBody(new EMVoiceMessageBody(new File(localPath), seconds));
                        emmessage.setFrom(from);
                        emmessage.setTo(to);
                        emmessage.setMsgTime(timestamp);
                        emmessage.setMsgId(msgId);
                        fragment.addVoiceMessage(jsonarray, arraylist, emmessage);
                    } else
                    {
                        // VoiceDownloadCallback2 takes from before to, the reverse of the
                        // other download callbacks.
                        HttpUtil.downloadFile(info, localPath, new VoiceDownloadCallback2(this, localPath, seconds, from, to, timestamp, msgId, jsonarray, arraylist));
                    }
                    break;
                }

                // Video and unknown types never reach addVoiceMessage.
                case "video":
                default:
                    break;
                }
            }
            // This runs after the loop. An empty page means nothing older exists. For a non-empty
            // page, neither the spinner nor loadingHistory is changed here.
            if (jsonarray.length() == 0)
            {
                fragment.hasMoreHistory = false;
                fragment.refreshLayout.setRefreshing(false);
                ToastUtil.showToastText(fragment.getResources().getString(R.string.no_more_messages));
            }
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            // On a parse error the spinner stops, and messages already passed to addVoiceMessage stay.
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
