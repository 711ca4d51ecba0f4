/*
 * Runs a drawing chat screen on top of an AiDrawViewModel and its DrawModel, with the same layout
 * checks and list setup as the chat screen. bindListeners wires the buttons and the adapter's
 * payload, and observeViewModel fetches the view model, creates two LiveData streams on first use
 * and loads the cached list. sendMessage starts a run on the draw model's llm under its lock, then
 * adds the question and a generating placeholder to the result list. DrawModel.isGenerating is the
 * shared flag that allows one run at a time. The static helpers show the permission and tip
 * dialogs only while they are not already added, and onStop saves the cache and closes the
 * listening panel.
 */
package com.selviro.ai.ui;

import analytics.AnalyticsManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

import binding.AIDrawBinding;

import app.device.ui.MultiCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.manager.r_2;
import com.hjq.shape.view.ShapeEditText;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.base.BaseActivity;

import app.adapter.ConversationAdapter;

import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.PermissionDialog;

import app.ui.handlers.AIDrawCallback;
import app.ui.handlers.AIDrawClickListener;
import app.ui.handlers.DrawActionHandler;

import java.util.HashMap;

import log.Logger;

import ai.speech.DrawModel;


import task.StopListenTask;

import com.blankj.utilcode.util.BarUtils;

import aichat.AiDrawViewModel;
import aichat.AsrResultObserver;

import app.work.BackgroundTask;

public class AIDrawActivity extends BaseActivity<AIDrawBinding> {

    /**
     * A single instance reused by showTipDialog, so only one tip can be showing at a time.
     */
    public final CommonDialog confirmDialog = new CommonDialog();
    /**
     * A single instance reused by showPermissionDialog.
     */
    public final PermissionDialog permissionDialog = new PermissionDialog();
    /**
     * Set in observeViewModel; sendMessage and onStop read it, so neither may run before that
     * call.
     */
    public AiDrawViewModel drawViewModel;

    /**
     * Created in initViews; bindListeners assigns its payload, so initViews has to run first.
     */
    public ConversationAdapter drawAdapter;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public long startTime;

    public static final int ZERO = 0;
    public final BackgroundTask sessionCallback = new BackgroundTask(5, this);
    /**
     * One final instance, because removeCallbacks in resetListenUi matches only this exact object.
     */
    public final StopListenTask stopListenTask = new StopListenTask(15, this);

    // 弹出权限提示
    public static void showPermissionDialog(AIDrawActivity activity, String contentHint) {
        // If the dialog is already added the call does nothing, so the hint from a second call is
        // dropped and the first stays on screen.
        PermissionDialog dialog = activity.permissionDialog;
        if (!dialog.isAdded()) {
            dialog.title = activity.getString(R.string.permission_hint);
            dialog.content = contentHint;

            dialog.show(activity.getSupportFragmentManager(), activity.TAG);
        }
    }

    /**
     * Fills the shared dialog with icon resource 0, a visible cancel button, the tip title, the
     * given message and the callback. If the dialog is already added nothing is changed, so the
     * earlier message and callback stay in effect.
     */
    public static void showTipDialog(AIDrawActivity activity, String content, ConfirmCallback callback) {
        CommonDialog dialog = activity.confirmDialog;
        if (!dialog.isAdded()) {
            dialog.iconRes = ZERO;
            dialog.cancelVisible = true;
            dialog.title = activity.getString(R.string.tip);
            dialog.message = content;
            dialog.callback = callback;
            dialog.show(activity.getSupportFragmentManager(), activity.TAG);
        }
    }

    /**
     * AIDrawClickListener codes 0 and 1 serve back and clear, and DrawActionHandler codes 0, 1 and
     * 2 serve send, listen and the listening animation; drawAdapter must already exist before its
     * payload is set.
     */
    @Override
    public final void bindListeners() {
        mBinding.backView.setOnClickListener(new AIDrawClickListener(this, 0));

        mBinding.clearView.setOnClickListener(new AIDrawClickListener(this, 1));

        mBinding.sendView.setOnClickListener(new DrawActionHandler(this, 0));

        drawAdapter.payload = new MultiCallback(20, this);

        mBinding.listenView.setOnClickListener(new DrawActionHandler(this, 1));

        mBinding.listenAnimView.setOnClickListener(new DrawActionHandler(this, 2));
    }

    /**
     * Same status bar and list setup as the chat screen, except that the ConversationAdapter is
     * built with code 6.
     */
    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);

        drawAdapter = new ConversationAdapter(6);
        mBinding.chatList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.chatList.setAdapter(drawAdapter);
        mBinding.chatList.setHasFixedSize(true);
        mBinding.chatList.setItemAnimator(null);
    }


    public final void sendMessage(String question) {
        // This check runs without the lock and turns away a second request with the ai_running_tip
        // message; the locked block below checks the flag again.
        if (drawViewModel.drawModel.isGenerating) {
            Logger.error(TAG, "session not finished");
            com.bumptech.glide.e_2.w0(this, getString(R.string.ai_running_tip));

            return;
        }

        // Stays false unless arun returns 0, so every refused or failed case leaves both the list
        // and the input text untouched.
        boolean success = false;
        /*
        querySessionId 当前用户查询的唯一标识符
         */
        String querySessionId = String.valueOf(1) + System.currentTimeMillis() + question.hashCode();
        // With the clock at 5000 and the question "cat" (hash 99*961+97*31+116 = 98262),
        // querySessionId is "1500098262". The placeholder row later reuses this same id.
        DrawModel drawModel = drawViewModel.drawModel;
        // Under the lock the checks run in order: no llm, a run already going, then empty text.
        // The first one that matches is logged and no run starts.
        synchronized (drawModel) {
            if (drawModel.llm == null) {
                Logger.error("AIDrawModelImplIf", "startChat failed,please setLLMConfig before!");
            } else if (drawModel.isGenerating) {
                Logger.error("AIDrawModelImplIf", "isChatting");
            } else if (TextUtils.isEmpty(question)) {
                Logger.error("AIDrawModelImplIf", "param");
            } else {
                Logger.info("AIDrawModelImplIf", "用户输入：".concat(question));
                // The flag goes up before arun is called, so it is already set while the run
                // starts; a non-zero result lowers it again.
                drawModel.isGenerating = true;
                int result = drawModel.llm.arun(question, querySessionId);
                if (result == 0) {
                    drawModel.isGenerating = true;
                    success = true;
                } else {
                    Logger.error("AIDrawModelImplIf", "draw chat failed:\n" + result);
                    drawModel.isGenerating = false;
                }
            }
        }

        if (success) {
            // Question row: type 0 under an id that starts with "0" ("0500098262" if the clock
            // still reads 5000).
            String questionSessionid = String.valueOf(0) + System.currentTimeMillis() + question.hashCode();
            drawViewModel.drawModel.updateResult(0, questionSessionid, question, "");

            // Placeholder row: type 1 with the generating_content text, stored under
            // querySessionId, the same id that was handed to arun.
            String generatingContent = com.bumptech.glide.e_2.h.getString(R.string.generating_content);
            drawViewModel.drawModel.updateResult(1, querySessionId, generatingContent, "");
            mBinding.inputText.setText("");
        }
    }

    /**
     * Unlike the chat screen's version, this leaves the input's enabled state alone. It only
     * unselects the listen button, hides the panel and drops any pending stopListenTask.
     */
    public final void resetListenUi() {
        mBinding.listenView.setSelected(false);
        mBinding.listenLayout.setVisibility(View.GONE);
        // 传入 lambda 的引用（注意使用同一个变量引用）
        mainHandler.removeCallbacks(stopListenTask);
    }

    @Override
    public final void observeViewModel() {
        //            上报统计
        r_2 reporter = AnalyticsManager.reporter;
        // An ai_painting_enter event with count 1 goes to MobclickAgent only when reporter.b is
        // true, with reporter.d cast to the Context.
        if (reporter.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) reporter.d, "ai_painting_enter", map);
        }

        // A ViewModelProvider scoped to this activity returns the same AiDrawViewModel after a
        // configuration change, so each LiveData is created only while it is still null.
        AiDrawViewModel viewModel = new ViewModelProvider(this).get(AiDrawViewModel.class);
        drawViewModel = viewModel;
        // LiveData 首次使用时创建，并注册对应的回调
        if (viewModel.partListLiveData == null) {
            viewModel.partListLiveData = new MutableLiveData<>();
            // drawModel's listener is set to an AsrResultObserver with code 0 only when
            // partListLiveData is first made, so a reused view model keeps its first listener.
            AsrResultObserver callback = new AsrResultObserver(viewModel, 0);
            viewModel.drawModel.listener = callback;
        }
        //观察列表，变化就刷新
        viewModel.partListLiveData.observe(this, new AIDrawCallback(this));

        AiDrawViewModel asrViewModel = drawViewModel;
        if (asrViewModel.asrLiveData == null) {
            asrViewModel.asrLiveData = new MutableLiveData<>();
            // asrModel's listener gets an AsrResultObserver with code 1. The activity side
            // observes through a different MultiCallback class from the imported one, with code
            // 25.
            AsrResultObserver callback = new AsrResultObserver(asrViewModel, 1);
            asrViewModel.asrModel.listener = callback;
        }
        asrViewModel.asrLiveData.observe(this, new com.jieli.bluetooth.impl.MultiCallback(25, this));
        // The cached list is loaded only after both observers are registered.
        drawViewModel.drawModel.loadCache();
    }

    /**
     * Inflates activity_ai_draw and checks the same twelve ids in the same order as the chat
     * screen. id tracks the view being checked, so the exception names the first one that is
     * missing.
     */
    @Override
    public final AIDrawBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_ai_draw, null, false);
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
                                                        return new AIDrawBinding((ConstraintLayout) view, inputText,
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
        // For example, a layout without rv_conv passes every earlier check and ends here with id
        // still set to R.id.rv_conv.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Each time the screen stops, the draw result cache is saved and the listening panel is
     * closed, so no pending stopListenTask runs while the screen is stopped.
     */
    @Override
    public final void onStop() {
        super.onStop();

        drawViewModel.drawModel.saveCache();
        resetListenUi();
    }
}
