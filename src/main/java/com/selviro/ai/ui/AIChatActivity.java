/*
 * Runs a chat screen on top of a ChatViewModel and its ChatModel. inflateBinding checks and binds
 * the layout, initViews sets up the list, bindListeners wires the buttons, and observeViewModel
 * fetches the view model, creates its four LiveData streams on first use and loads the cached
 * conversation. sendMessage starts a run on the model's llm and appends the question to the
 * history, playTts hands text to the view model's startPlay, and clearHistory empties the llm
 * context, the history and the stored cache. ChatModel.busy is the shared flag that allows one run
 * at a time, and onStop saves the cache and closes the listening panel.
 */
package com.selviro.ai.ui;

import app.chat.adapter.ChatListAdapter;

import analytics.AnalyticsManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.AIChatBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.manager.r_2;
import com.hjq.shape.view.ShapeEditText;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.base.BaseActivity;


import app.dialog2.CommonDialog;

import app.feedback.MediaCallback;

import handlers.AIChatClickListener;
import handlers.AIChatObserver;
import app.ui.handlers.AIChatSendClickTask;
import app.ui.handlers.AIChatUiTask;
import handlers.PlayStateListener;

import java.util.HashMap;

import log.Logger;

import ai.speech.ChatModel;

import task.StopListenTask;

import com.blankj.utilcode.util.BarUtils;

import aichat.ChatListObserver;
import aichat.ChatViewModel;

public class AIChatActivity extends BaseActivity<AIChatBinding> {

    public final CommonDialog tipDialog = new CommonDialog();
    /**
     * Set in observeViewModel; sendMessage, playTts, clearHistory and onStop all read it, so none
     * of them may run before that call.
     */
    public ChatViewModel chatViewModel;
    /** chatViewModel under the name the clear-history confirm reads. */
    public ChatViewModel viewModel;
    /**
     * Created in initViews; bindListeners assigns its chatHost, so initViews has to run first or
     * that assignment throws a NullPointerException.
     */
    public ChatListAdapter chatAdapter;
    /**
     * Bound to the main looper; resetListenUi removes stopListenTask from this handler's queue.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long startTime;
    public static final int ZERO = 0;
    public final AIChatUiTask sessionCallback = new AIChatUiTask(this, ZERO);
    /**
     * One final instance, because removeCallbacks only removes a Runnable that is this exact
     * object.
     */
    public final StopListenTask stopListenTask = new StopListenTask(14, this);


    /**
     * Only one session may run at a time. While busy is set, a new question is refused and
     * logged, and the input text stays as typed.
     */
    public final void sendMessage(String question) {
        // A refused question never reaches the llm or the history, and the tip shown comes from
        // the ai_running_tip string.
        if (chatViewModel.chatModel.busy) {
            Logger.error(TAG, "session not finished");
            com.bumptech.glide.e_2.w0(this, getString(R.string.ai_running_tip));

            return;
        }

        boolean success = true;
        // The query id is "1" followed by the current millis and the question's hash: at 5000 ms,
        // "hi" (hash 104*31+105 = 3329) gives "150003329". A negative hash puts a minus sign
        // inside the id.
        String querySessionId = String.valueOf(1) + System.currentTimeMillis() + question.hashCode();
        ChatModel chatModel = chatViewModel.chatModel;
        // Setting busy and starting arun happen under the ChatModel lock, so any other code that
        // synchronizes on the same model sees both steps or neither.
        synchronized (chatModel) {
            chatModel.busy = true;
            int result = chatModel.llm.arun(question, querySessionId);
            // Any non-zero result counts as failure: busy is cleared so the next send is accepted,
            // and no message is added.
            if (result != 0) {
                Logger.error("AIChatModelImplIf", "chat failed: " + result);
                chatModel.busy = false;
                success = false;
            }
        }
        if (success) {
            // Built the same way with a leading "0"; if the clock still reads 5000, "hi" gives
            // "050003329".
            String answerSessionId = String.valueOf(0) + System.currentTimeMillis() + question.hashCode();

            // The question is added as type 0. The input box is cleared only after a successful
            // start, so a failed send keeps the typed text.
            chatViewModel.chatModel.appendMessage(0, answerSessionId, question);

            mBinding.inputText.setText("");
            chatViewModel.setPlaying(null);
        }

    }

    /**
     * Closes the listening panel first, then calls submitTask and hands setPlaying a lambda that
     * calls startPlay with the same text; sendMessage passes null to setPlaying at the same point.
     */
    public final void playTts(String text) {
        Logger.info(TAG, "startPlayTTS--->开始语音播报" + text);
        resetListenUi();
        chatViewModel.submitTask();
        chatViewModel.setPlaying(() -> chatViewModel.startPlay(text));
    }

    /**
     * Forgets the conversation: the engine's context, the list and its cache; what is being
     * spoken stops.
     */
    public final void clearHistory() {
        ChatModel chatModel = chatViewModel.chatModel;
        // llm may be null, so its context is cleared only when present; the local history is
        // cleared either way.
        if (chatModel.llm != null) {
            chatModel.llm.clearHistory();
        }
        chatModel.history.clear();
        // Overwrites the stored copy under the ai_chat_cache key with an empty string.
        app.callback2.MultiTypeDispatcher.getInstance().putStringPref("ai_chat_cache", "");
        // The view model is refreshed and its selection set to null only after all data is
        // emptied, and updateView then redraws every row.
        chatViewModel.refresh();
        chatViewModel.select(null);
        updateView();
    }

    /** Redraws the conversation, as after its history was cleared. */
    public final void updateView() {
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the screen back into typing mode: input enabled, listen button unselected, listening
     * panel gone, and any pending stopListenTask dropped so it cannot fire after the panel is
     * closed.
     */
    public final void resetListenUi() {
        Logger.info(TAG, "stopASRUI--->关闭语音识别UI");
        mBinding.inputText.setEnabled(true);
        mBinding.listenView.setSelected(false);
        mBinding.listenLayout.setVisibility(View.GONE);
        // 传入 lambda 的引用（注意使用同一个变量引用）
        mainHandler.removeCallbacks(stopListenTask);
    }

    /**
     * Two handler classes cover five views and are told apart by an int code: AIChatClickListener
     * 0 and 1 for back and clear, and AIChatSendClickTask 0, 1 and 2 for send, listen and the
     * listening animation.
     */
    @Override
    public final void bindListeners() {
        mBinding.backView.setOnClickListener(new AIChatClickListener(this, ZERO));

        mBinding.clearView.setOnClickListener(new AIChatClickListener(this, 1));

        mBinding.sendView.setOnClickListener(new AIChatSendClickTask(this, ZERO));

        mBinding.listenView.setOnClickListener(new AIChatSendClickTask(this, 1));

        mBinding.listenAnimView.setOnClickListener(new AIChatSendClickTask(this, 2));

        chatAdapter.chatHost = new MediaCallback(19, this);
    }

    /**
     * Makes the status bar transparent with dark icons, then sets up a vertical list;
     * setHasFixedSize tells RecyclerView that adapter changes do not resize it, and a null item
     * animator makes row changes redraw without animation.
     */
    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);

        chatAdapter = new ChatListAdapter();
        mBinding.chatList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.chatList.setAdapter(chatAdapter);
        mBinding.chatList.setHasFixedSize(true);
        mBinding.chatList.setItemAnimator(null);
    }

    @Override
    public final void observeViewModel() {
        // An ai_chat_enter event with count 1 goes to MobclickAgent only when reporter.b is true,
        // with reporter.d cast to the Context.
        r_2 reporter = AnalyticsManager.reporter;
        if (reporter.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) reporter.d, "ai_chat_enter", map);
        }

        // A ViewModelProvider scoped to this activity returns the same ChatViewModel after a
        // configuration change, which is why each LiveData below is created only while it is still
        // null.
        ChatViewModel viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        chatViewModel = viewModel;
        // Both fields point at the same object.
        this.viewModel = viewModel;
        // LiveData 首次使用时创建，并注册对应的回调
        if (viewModel.chargeLiveData == null) {
            viewModel.chargeLiveData = new MutableLiveData<>();
            // The ChatModel listener is assigned only when the LiveData is first created, so a
            // reused view model keeps the observer it got the first time.
            ChatListObserver callback = new ChatListObserver(viewModel, 0);
            viewModel.chatModel.listener = callback;
        }
        // The four AIChatObserver instances differ only by their codes 0 to 3, one per stream, and
        // each is tied to this activity's lifecycle.
        viewModel.chargeLiveData.observe(this, new AIChatObserver(this, ZERO));
        ChatViewModel textViewModel = chatViewModel;
        if (textViewModel.textLiveData == null) {
            textViewModel.textLiveData = new MutableLiveData<>();
            ChatListObserver callback = new ChatListObserver(textViewModel, 1);
            textViewModel.chatModel.historyListener = callback;
        }
        textViewModel.textLiveData.observe(this, new AIChatObserver(this, 1));
        ChatViewModel audioViewModel = chatViewModel;
        if (audioViewModel.audioLiveData == null) {
            // Unlike the other three streams, audioLiveData gets no model listener here.
            audioViewModel.audioLiveData = new MutableLiveData<>();
        }
        audioViewModel.audioLiveData.observe(this, new AIChatObserver(this, 2));
        ChatViewModel stateViewModel = chatViewModel;
        if (stateViewModel.stateLiveData == null) {
            stateViewModel.stateLiveData = new MutableLiveData<>();
            // asrModel's listener becomes a PlayStateListener with code 8 that holds this view
            // model.
            PlayStateListener listener = new PlayStateListener(8, stateViewModel);
            stateViewModel.asrModel.listener = listener;
        }
        stateViewModel.stateLiveData.observe(this, new AIChatObserver(this, 3));

//        cache:聊天记录
        chatViewModel.chatModel.loadCache();
    }

    /**
     * Inflates activity_ai_chat with no parent and checks twelve view ids in order. id always
     * holds the view currently being checked, so a null result names exactly that resource.
     * cl_title_bar, ll_bottom_bar and tv_title must exist but are not stored in the binding, and
     * the root is cast to ConstraintLayout.
     */
    @Override
    public final AIChatBinding inflateBinding() {
        //视图绑定机制，简化了视图与代码的绑定过程，通过自动生成的类，可以方便地访问布局文件中的视图元素，提高代码的可读性和可维护性
        View view = getLayoutInflater().inflate(R.layout.activity_ai_chat, null, false);
        int id = R.id.cl_title_bar;
        if ((ConstraintLayout) com.bumptech.glide.f_2.q(view, R.id.cl_title_bar) != null) {
            id = R.id.et_input;
            ShapeEditText inputText = (ShapeEditText) com.bumptech.glide.f_2.q(view, R.id.et_input);
            if (inputText != null) {
                id = R.id.iv_back;
                ImageView backView = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_back);
                if (backView != null) {
                    id = R.id.iv_clear;
                    ImageView clearView = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_clear);
                    if (clearView != null) {
                        id = R.id.iv_listen;
                        ImageView listenView = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_listen);
                        if (listenView != null) {
                            id = R.id.iv_send;
                            ImageView sendView = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_send);
                            if (sendView != null) {
                                id = R.id.lav_listen;
                                LottieAnimationView listenAnimView = (LottieAnimationView) com.bumptech.glide.f_2.q(view,
                                        R.id.lav_listen);
                                if (listenAnimView != null) {
                                    id = R.id.ll_bottom_bar;
                                    if ((LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_bottom_bar) != null) {
                                        id = R.id.ll_listen;
                                        LinearLayout listenLayout = (LinearLayout) com.bumptech.glide.f_2.q(view,
                                                R.id.ll_listen);
                                        if (listenLayout != null) {
                                            id = R.id.rv_conv;
                                            RecyclerView chatList = (RecyclerView) com.bumptech.glide.f_2.q(view,
                                                    R.id.rv_conv);
                                            if (chatList != null) {
                                                id = R.id.tv_time;
                                                TextView timeText = (TextView) com.bumptech.glide.f_2.q(view,
                                                        R.id.tv_time);
                                                if (timeText != null) {
                                                    id = R.id.tv_title;
                                                    if ((TextView) com.bumptech.glide.f_2.q(view, R.id.tv_title)
                                                            != null) {
                                                        return new AIChatBinding((ConstraintLayout) view, inputText,
                                                                backView, clearView, listenView, sendView,
                                                                listenAnimView, listenLayout, chatList, timeText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if iv_send is absent, id still
        // holds R.id.iv_send and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each time the screen stops, the conversation cache is saved, and the listening panel is
     * closed so stopListenTask cannot run while the screen is stopped.
     */
    @Override
    public final void onStop() {
        super.onStop();
        chatViewModel.chatModel.saveCache();
        resetListenUi();
    }
}
