/*
 * Receives streaming speech recognition callbacks for VoiceAssistantDialog and turns them into
 * actions. Every result with a positive status has its text extracted, and non-empty text is
 * posted in a d_2 runnable to the UI thread while the dialog is added. A status of 2 sends the
 * data to TaskParser; when no task matches, it becomes a chat completion request whose reply goes
 * to ChatCallback. Status 3 and errors clear the dialog's listening and recording flags. The chat
 * service is built on first use and kept in ChatGptServices.service.
 */
package app.dialog2;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import api.ChatGptApi;
import api.ChatGptServices;
import app.core.TaskParser;
import app.log.Logger;
import converters.JsonConverterFactory;
import drm.MultiCallback;
import http.Client;
import http.ClientBuilder;
import logging.LoggingInterceptor;
import app.util.StringUtils;
import rest.RestClientBuilder;

public final class RtasrCallbackHandler implements RTASRCallbacks {
    public final VoiceAssistantDialog dialog;

    public RtasrCallbackHandler(VoiceAssistantDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onResult(RTASR.RtAsrResult result, Object tag) {
        Logger.debug("SparkChain", "-----------------------------------");
        Logger.debug("SparkChain", "data:" + result.getData());
        Logger.debug("SparkChain", "RawResult:" + result.getRawResult());
        Logger.debug("SparkChain", "data status:" + result.getStatus());
        Logger.debug("SparkChain", "src:" + result.getTransResult().getSrc());
        Logger.debug("SparkChain", "dst:" + result.getTransResult().getDst());
        Logger.debug("SparkChain", "transstatus:" + result.getTransResult().getStatus());
        Logger.debug("SparkChain", "sid:" + result.getSid());
        Logger.debug("SparkChain", "tag:" + tag);
        Logger.debug("SparkChain", "-----------------------------------");
        int status = result.getStatus();
        String content = result.getData();
        // isAdded guards requireActivity, which throws once the fragment is no longer attached.
        if (status > 0 && dialog.isAdded()) {
            String text = StringUtils.extractText(content);
            if (!StringUtils.isEmpty(text)) {
                dialog.requireActivity().runOnUiThread(new com.jieli.filebrowse.d_2(this, 18, text));
            }
        }

        if (status == 2) {
            VoiceAssistantTask task = TaskParser.INSTANCE.parse(content);
            if (task == null) {
                // Speech that matches no task is sent to the chat model.
                if (dialog.isAdded()) {
                    VoiceAssistantDialog current = dialog;
                    // chatPending is set here and cleared in ChatCallback, so only one request is
                    // in flight at a time. An utterance that arrives in the meantime is logged and
                    // dropped.
                    if (current.chatPending) {
                        Logger.error("VoiceAssistantDialogFragment", "session not finished");
                    } else {
                        current.chatPending = true;
                        ArrayList<ChatGptMessages> messages = new ArrayList<>();
                        // Each request carries only this system line and the current utterance, so
                        // the model sees no earlier turns.
                        ChatGptMessages systemMessage = new ChatGptMessages("system", "You are a assistant.");
                        ChatGptMessages userMessage = new ChatGptMessages("user", content);
                        messages.add(systemMessage);
                        messages.add(userMessage);
                        ChatCompletionsAzureRequestBody body = new ChatCompletionsAzureRequestBody();
                        body.setMessages(messages);
                        // The shared static clientBuilder is changed in place, but only inside
                        // this branch, so the 300-second timeouts and the logging interceptor are
                        // applied once, on the first build.
                        if (ChatGptServices.service == null) {
                            LoggingInterceptor logging = new LoggingInterceptor(new MultiCallback(20));
                            logging.level = 4;
                            ClientBuilder clientBuilder = ChatGptServices.clientBuilder;
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.connectTimeout = (int) unit.toMillis(300L);
                            clientBuilder.readTimeout = (int) unit.toMillis(300L);
                            clientBuilder.writeTimeout = (int) unit.toMillis(300L);
                            clientBuilder.interceptors.add(logging);
                            Client client = new Client(clientBuilder);
                            RestClientBuilder retrofitBuilder = new RestClientBuilder();
                            retrofitBuilder.client = client;
                            retrofitBuilder.baseUrl("https://chat-api.example");
                            retrofitBuilder.addConverterFactory(JsonConverterFactory.create());
                            ChatGptServices.service = (ChatGptApi) retrofitBuilder.build().create(ChatGptApi.class);
                        }
                        // ChatCallback gets the same dialog, so its reply handling clears the flag
                        // that was set above.
                        ChatGptServices.service.chatCompletions("2024-02-15-preview", body).T(new ChatCallback(current));
                    }
                }
            } else {
                task.setContent(content);
                // Task code 5 calls dialog.i(false, false) at once. Any other task is handed to a
                // d_2 runnable on the main handler after a delay of 1000 ms.
                if (task.getTaskCode() == 5) {
                    dialog.i(false, false);
                } else {
                    dialog.mainHandler.postDelayed(new com.jieli.filebrowse.d_2(this, 19, task), 1000L);
                }
            }

            // Every status-2 result, matched or not, restarts the 60-second hide delay.
            dialog.resetAutoHide();
        }

        // recording is one of the flags VoiceDataSink checks before each write, so clearing it
        // stops audio from reaching the recognizer.
        if (status == 3) {
            dialog.listening = false;
            dialog.recording = false;
            Logger.info("VoiceAssistantDialogFragment", "isEnd");
        }
    }

    @Override
    public final void onError(RTASR.RtAsrError error, Object tag) {
        Logger.debug("SparkChain", "errorcode:" + error.getCode());
        Logger.debug("SparkChain", "errortag:" + tag);
        // An error clears the same two flags as status 3, which again cuts off the audio feed into
        // the recognizer.
        dialog.listening = false;
        dialog.recording = false;
    }
}
