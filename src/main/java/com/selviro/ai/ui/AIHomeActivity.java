/*
 * Hosts the AI home screen: it inflates and checks the layout, wires each entry view to a click
 * handler, and runs a keyword-spotting loop that feeds microphone audio to an AiHelper engine.
 * Recognition is started from onResume and torn down in onStop, and it is gated by a flag in
 * AppState, the recognizing field, the RECORD_AUDIO permission and whether the AsrClient is
 * already running. Engine preparation is queued on a single-thread executor, and the login and
 * permission checks run ahead of it when needed. handleVoiceTask turns a VoiceAssistantTask into
 * an action: opening a screen, sending a media key press, changing volume or opening the dialer.
 * Dialogs are single reused instances guarded by isAdded, and the record observer is added in
 * initData and removed in onDestroy.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.s_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.base.BaseActivity;

import app.language.LaunchMode;

import app.core.AppState;
import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.LoggerHolder;
import app.core.RecordDaoProvider;

import app.callback2.MultiTypeDispatcher;

import app.thread.SharedManager;

import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.dialog2.DeviceSelectDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.PermissionDialog;
import app.dialog2.AssistantRunnable;
import app.dialog2.VoiceAssistantDialogFragment;

import app.ui.handlers.ActionCallback2;
import app.ui.handlers.ActivityAction;
import app.ui.handlers.AIHomeCallback;
import app.ui.handlers.AIHomeCameraCallback;
import app.ui.handlers.AIHomeHelper;
import app.ui.handlers.AiResultListener;
import app.ui.handlers.AudioStreamCallback;
import app.ui.handlers.HomeClickListener;
import app.ui.handlers.HomeNavigator;
import app.ui.handlers.StateCallback;

import util.AsrClient;

import dao.ObserverRegistry;

import databinding.ActivityHomeAiBinding;

import launcher.ActivityLaunchCallback;

import analytics.AnalyticsManager;

import com.blankj.utilcode.util.BarUtils;

import log.Logger;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AIHomeActivity extends BaseActivity<ActivityHomeAiBinding> {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Each dialog below is created once and reused for the life of the activity, so every show
     * method first checks isAdded to avoid adding the same fragment twice. authDialog is shared by
     * showAuthTip, showNetworkTip and showDeviceActivationDialog, so only one of those three can
     * be on screen at a time.
     */
    public final CommonDialog authDialog = new CommonDialog();
    public final CommonDialog promptDialog = new CommonDialog();
    public final CommonDialog hintDialog = new CommonDialog();
    public final DeviceSelectDialog tipDialog = new DeviceSelectDialog();
    public final PermissionDialog permissionHintDialog = new PermissionDialog();
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final VoiceAssistantDialogFragment voiceAssistantDialog = new VoiceAssistantDialogFragment();
    /**
     * Created in initView and used by handleVoiceTask for codes 25 and 26, so a voice task that
     * reaches those codes before initView has run would dereference null.
     */
    public com.bumptech.glide.manager.r_2 volumeController;
    /**
     * A single worker thread, so engine-preparation tasks queued by prepareAiEngine run one after
     * another and never overlap; it is shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ActivityResultLauncher activityLauncher;
    public final AIHomeHelper stateListener;

    /**
     * Gates the engine work: when true, prepareAiEngine calls back at once, startAiRecognition
     * proceeds, and onStop ends the handle.
     */
    public boolean recognizing;
    /**
     * Passed to customText and specifyDataSet in startAiRecognition and incremented only after a
     * successful start, so the first run uses 0, the next successful run 1, and so on.
     */
    public int requestId;
    public final AsrClient audioRecorder;
    /**
     * Holds the handle from the last successful start; it is set to null when the start fails and
     * again after onStop ends it.
     */
    public AiHandle aiHandle;
    public String wakeUpKeyWords;
    public String commandKeyWords;
    public final AiResultListener connectionCallback;
    public final AudioStreamCallback tipCallback;

    @Override
    public final ActivityHomeAiBinding inflateBinding() {
        // The layout is inflated without a parent, and the root is cast to ConstraintLayout when
        // the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_home_ai, null, false);
        int missingId;
        // Each required id is stored in missingId before its lookup, so a null result breaks out
        // of this labeled block with missingId naming the view that was not found.
        missing:
        {
            missingId = R.id.bt_ct;
            LinearLayout btCt = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (btCt == null) {break missing;}
            missingId = R.id.bt_free_talk;
            LinearLayout btFreeTalk = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (btFreeTalk == null) {break missing;}
            missingId = R.id.bt_mt;
            LinearLayout btMt = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (btMt == null) {break missing;}
            missingId = R.id.bt_si;
            LinearLayout btSi = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (btSi == null) {break missing;}
            missingId = R.id.bt_vt;
            LinearLayout btVt = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (btVt == null) {break missing;}
            missingId = R.id.cl_title_bar;
            // Some views, such as this one, are checked only for presence and are not passed into
            // the binding.
            if ((ConstraintLayout) com.bumptech.glide.f_2.q(view, missingId) == null) {break missing;}
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) com.bumptech.glide.f_2.q(view, missingId);
            if (ivBack == null) {break missing;}
            missingId = R.id.iv_settings;
            ImageView ivSettings = (ImageView) com.bumptech.glide.f_2.q(view, missingId);
            if (ivSettings == null) {break missing;}
            missingId = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = (ShapeableImageView) com.bumptech.glide.f_2.q(view, missingId);
            if (ivUserAvatar == null) {break missing;}
            missingId = R.id.ll_ai_chat;
            LinearLayout llAiChat = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (llAiChat == null) {break missing;}
            missingId = R.id.ll_ai_deepseek;
            LinearLayout llAiDeepseek = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (llAiDeepseek == null) {break missing;}
            missingId = R.id.ll_ai_draw;
            LinearLayout llAiDraw = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (llAiDraw == null) {break missing;}
            missingId = R.id.ll_device;
            LinearLayout llDevice = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (llDevice == null) {break missing;}
            missingId = R.id.ll_record_summary;
            LinearLayout llRecordSummary = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (llRecordSummary == null) {break missing;}
            missingId = R.id.ll_voice_assistant_tip;
            LinearLayout llVoiceAssistantTip = (LinearLayout) com.bumptech.glide.f_2.q(view, missingId);
            if (llVoiceAssistantTip == null) {break missing;}
            missingId = R.id.sv_content;
            if ((NestedScrollView) com.bumptech.glide.f_2.q(view, missingId) == null) {break missing;}
            missingId = R.id.tv_ai_model_warn;
            if ((TextView) com.bumptech.glide.f_2.q(view, missingId) == null) {break missing;}
            missingId = R.id.tv_click_tip;
            if ((TextView) com.bumptech.glide.f_2.q(view, missingId) == null) {break missing;}
            missingId = R.id.tv_device_name;
            TextView tvDeviceName = (TextView) com.bumptech.glide.f_2.q(view, missingId);
            if (tvDeviceName == null) {break missing;}
            missingId = R.id.tv_title;
            if ((TextView) com.bumptech.glide.f_2.q(view, missingId) == null) {break missing;}
            missingId = R.id.tv_tran;
            if ((TextView) com.bumptech.glide.f_2.q(view, missingId) == null) {break missing;}
            // This is reached only when every lookup above returned a non-null view.
            return new ActivityHomeAiBinding((ConstraintLayout) view, btCt, btFreeTalk, btMt, btSi, btVt,
                    ivBack, ivSettings, ivUserAvatar, llAiChat, llAiDeepseek, llAiDraw, llDevice,
                    llRecordSummary, llVoiceAssistantTip, tvDeviceName);
        }
        // The failing id is turned into its resource name so the exception message says which view
        // is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AIHomeActivity() {
        // The launcher is registered in the constructor because an activity must register result
        // launchers before it is started.
        ActivityLaunchCallback resultCallback = new ActivityLaunchCallback(4,this);
        HomeNavigator contract = new HomeNavigator(this,0);
        // The registry keys the launcher "activity_rq#" followed by the next request number.
        this.activityLauncher = registerForActivityResult(resultCallback, contract);
        // The same AIHomeHelper instance is added to the record observers in initData and removed
        // in onDestroy, so the two calls must keep using this field.
        this.stateListener =new AIHomeHelper(this);
        this.recognizing = false;
        this.requestId = 0;
        this.audioRecorder=new AsrClient();
        this.connectionCallback =new AiResultListener(this);
        this.tipCallback =new AudioStreamCallback(this);
    }

    @Override
    public final void initData() {
        // An "ai_translation_enter" event with a count of 1 is reported only when reporter.b is
        // set.
        com.bumptech.glide.manager.r_2 reporter = AnalyticsManager.reporter;
        if (reporter.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) reporter.d, "ai_translation_enter", map);
        }

        boolean isAutoWakeUp = getIntent().getBooleanExtra("is_auto_wake_up", false);
        s_2 loginManager = s_2.INSTANCE;
        // When s_2.INSTANCE.h() is true the engine is prepared right away with no callback;
        // otherwise preparation waits for checkLoginThen.
        boolean loggedIn = loginManager.h();
        if (loggedIn) {prepareAiEngine(null);}

        // Launched with is_auto_wake_up true, the screen first asks for audio permission and then
        // runs AIHomeCallback mode 2.
        if (isAutoWakeUp) {
            checkAudioPermission(new AIHomeCallback(this,2));
        }

        ObserverRegistry dao = RecordDaoProvider.dao;
        // The observer is added to the registry's shared set and removed in onDestroy; without
        // that removal the set would keep a reference to this destroyed activity.
        AIHomeHelper observer = this.stateListener;if (observer != null) {Set set = (Set) dao.observers;
            set.add(observer);}
    }

    @Override
    public final void initListeners() {
        ((ActivityHomeAiBinding) binding).ivBack.setOnClickListener(new HomeClickListener(this,0));

        ((ActivityHomeAiBinding) binding).ivUserAvatar.setOnClickListener(new HomeClickListener(this,4));
        ((ActivityHomeAiBinding) binding).llDevice.setOnClickListener(new HomeClickListener(this,5));
        ((ActivityHomeAiBinding) binding).btMt.setOnClickListener(new HomeClickListener(this,6));
        ((ActivityHomeAiBinding) binding).btCt.setOnClickListener(new HomeClickListener(this,7));
        ((ActivityHomeAiBinding) binding).btVt.setOnClickListener(new HomeClickListener(this,8));
        ((ActivityHomeAiBinding) binding).btSi.setOnClickListener(new HomeClickListener(this,9));
        ((ActivityHomeAiBinding) binding).llAiChat.setOnClickListener(new HomeClickListener(this,10));
        ((ActivityHomeAiBinding) binding).llAiDraw.setOnClickListener(new HomeClickListener(this,11));
        ((ActivityHomeAiBinding) binding).btFreeTalk.setOnClickListener(new HomeClickListener(this,12));
        ((ActivityHomeAiBinding) binding).llVoiceAssistantTip.setOnClickListener(new ActivityAction(this,0));

        ((ActivityHomeAiBinding) binding).ivSettings.setOnClickListener(new HomeClickListener(this,1));
        ((ActivityHomeAiBinding) binding).llAiDeepseek.setOnClickListener(new HomeClickListener(this,2));
        ((ActivityHomeAiBinding) binding).llRecordSummary.setOnClickListener(new HomeClickListener(this,3));
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        // The screen is kept on while this activity is visible, so listening is not cut off when
        // the display would time out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AppState appState = AppStateHolder.state;
        ((ActivityHomeAiBinding) binding).ivBack.setVisibility(View.VISIBLE);

        // Built with mode 11 and stored for the volume-step voice tasks.
        volumeController = new com.bumptech.glide.manager.r_2(this, 11);
        ((ActivityHomeAiBinding) binding).ivUserAvatar.setVisibility(View.GONE);
        ((ActivityHomeAiBinding) binding).llAiDeepseek.setVisibility(View.GONE);
        ((ActivityHomeAiBinding) binding).llRecordSummary.setVisibility(
                appState.debugEnabled ? View.VISIBLE : View.GONE
        );
        ((ActivityHomeAiBinding) binding).llVoiceAssistantTip.setVisibility(
                appState.autoPlay ? View.VISIBLE : View.GONE
        );
    }

    /**
     * With s_2.INSTANCE.h() true, the callback goes straight to prepareAiEngine; otherwise a
     * loading dialog is shown and s_2.d receives a dispatcher of type 16 that carries the callback
     * for the later step.
     */
    public final void checkLoginThen(StateCallback callback) {
        s_2 loginManager = s_2.INSTANCE;
        boolean loggedIn = loginManager.h();
        if (loggedIn) {
            prepareAiEngine(callback);
        } else {
            showLoadingDialog();
            loginManager.d(new MultiTypeDispatcher(this,callback,16));
        }
    }

    public final void checkAudioPermission(ActionCallback2 interfaceCallback) {
        String[] names;
        List permissions;
        int index;
        int permissionValue,bluetoothPermissionValue;
        boolean needBluetooth;
        boolean shouldRequestPermission;
        // API 31 and above also need BLUETOOTH_CONNECT, so the list holds two permissions there
        // and one below it; the list is passed on so the prompt's confirm handler can request
        // exactly these.
        if (Build.VERSION.SDK_INT > 30) {
            names = new String[]{"android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"};
            ArrayList list = new ArrayList<>(2);
            for(index = 0; index < 2; ++index) {
                Object element = names[index];
                Objects.requireNonNull(element);
                list.add(element);
            }

            permissions = Collections.unmodifiableList(list);
            //判断Build.VERSION.SDK_INT > 30
            needBluetooth = true;
        } else {
            names = new String[]{"android.permission.RECORD_AUDIO"};

            ArrayList element = new ArrayList<>(1);
            for (index = 0; index < 1; ++index) {
                Object name = names[index];
                Objects.requireNonNull(name);
                element.add(name);
            }

            permissions = Collections.unmodifiableList(element);
            needBluetooth = false;
        }

        permissionValue = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");

        // Despite its name, this flag ends up true only when RECORD_AUDIO is granted and, on API
        // 31 and above, BLUETOOTH_CONNECT is granted as well.
        shouldRequestPermission=permissionValue == PackageManager.PERMISSION_GRANTED;
        if (shouldRequestPermission) {
            if (needBluetooth) {
                bluetoothPermissionValue = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT");
                shouldRequestPermission=bluetoothPermissionValue == PackageManager.PERMISSION_GRANTED;
            }
        }

        // When everything is granted the action runs at once; otherwise the user sees a prompt
        // whose confirm handler receives the permission list and the same callback.
        if (shouldRequestPermission) {
            interfaceCallback.perform();
        } else {
            String msg = getString(R.string.voice_assistant_permission_prompt);
            showPromptDialog(msg, new SharedManager(this, permissions, interfaceCallback,13));
        }
    }

    /**
     * Pairs with showLoadingDialog, which checkLoginThen calls before handing off to s_2.d.
     */
    public final void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * When recognizing is already true the callback fires synchronously on the caller's thread;
     * otherwise the callback goes to a task queued on the single-thread executor, and a null
     * callback is allowed on both paths.
     */
    public final void prepareAiEngine(StateCallback callback) {
        if (recognizing) {
            if (callback != null) {
                callback.onReady();
            }
        } else  {
            com.jieli.filebrowse.ItemLongClickListener task = new com.jieli.filebrowse.ItemLongClickListener(this,13, callback);
            executor.execute(task);
        }
    }

    /**
     * Returns true when it has shown a tip and the caller should stop: first when there is no
     * connected active network, and second when AppState.muted is set and LoggerHolder.logger
     * reports no connection. It returns false only when neither case applies.
     */
    public final boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService("connectivity");
        boolean connected=false;
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            connected=info != null && info.isConnected();
        }

        if (!connected) {
            showNetworkTip();
            // The network tip reuses authDialog without setting a callback, so a callback left by
            // an earlier showAuthTip stays on the instance.
            return true;
        } else if (AppStateHolder.state.muted) {
            boolean isBluetoothDeviceConnected = LoggerHolder.logger.isConnected();
            if (!isBluetoothDeviceConnected) {
                String msg = getString(R.string.use_earphone_tip);
                com.bumptech.glide.e_2.w0(this, msg);
                return true;
            }
        }
        return false;
    }

    /**
     * The tip cannot be cancelled and shows no cancel button, so the user can leave only through
     * its single confirm action, handled by AIHomeCallback mode 1.
     */
    public final void showAuthTip(String message) {
        CommonDialog dialog = authDialog;
        if (dialog.isAdded()) {return;}
        dialog.iconRes = 0;
        dialog.setCancelable(false);
        dialog.cancelVisible = false;
        dialog.title = getString(R.string.tip);
        dialog.message = message;
        dialog.callback = new AIHomeCallback(this,1);
        dialog.show(getSupportFragmentManager(), tag);
    }

    public final void showNetworkTip() {
        CommonDialog dialog = authDialog;
        if (dialog.isAdded()) {return;}
        dialog.iconRes = 0;
        dialog.setCancelable(false);
        dialog.cancelVisible = false;
        dialog.title = getString(R.string.tip);
        dialog.message = getString(R.string.connect_tip);
        dialog.show(getSupportFragmentManager(), tag);
    }

    public final void showLoadingDialog() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog.isAdded()) {return;}
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Unlike the auth tip, this prompt shows a cancel button, and the caller's ConfirmCallback
     * decides what confirming does.
     */
    public final void showPromptDialog(String message, ConfirmCallback callback) {
        CommonDialog dialog = this.promptDialog;
        CommonDialog confirmDialog= dialog;
        if (confirmDialog.isAdded()) {return;}
        confirmDialog.iconRes = 0;
        confirmDialog.cancelVisible = true;
        confirmDialog.title = getString(R.string.tip);
        confirmDialog.message = message;
        confirmDialog.callback = callback;
        CommonDialog showDialog= dialog;
        showDialog.m(getSupportFragmentManager(), tag);
    }

    /**
     * Acts as a toggle: when the assistant dialog is already added, the ongoing chat is reset;
     * otherwise the dialog is shown.
     */
    public final void toggleVoiceAssistant(boolean greet) {
        String TAG = tag;
        VoiceAssistantDialogFragment dialog = this.voiceAssistantDialog;
        if (dialog.isAdded()) {
            boolean isAdded = dialog.isAdded();
            if (isAdded) {
                // Recognition stops first, then the LLM chat if one is configured, and then the
                // shared ChatSession callback is cleared so replies no longer reach this dialog.
                dialog.stopRecognition();
                if (dialog.llm == null) {
                    Logger.debug("VoiceAssistantDialogFragment", "startChat failed,please setLLMConfig before!");
                } else {
                    Logger.debug("VoiceAssistantDialogFragment", "stopChat");
                    dialog.llm.stop();
                    dialog.chatInProgress = false;
                }

                ChatSession.instance.setCallback(null);
                dialog.resetTimeout();
                Handler workHandler = dialog.workHandler;
                AssistantRunnable welcomeTask = dialog.welcomeTask;
                // Removing pending copies before posting leaves a single welcome task scheduled
                // for 500 ms later, however often this is toggled.
                workHandler.removeCallbacks(welcomeTask);
                workHandler.postDelayed(welcomeTask, 500L);
            }
        } else {
            // greet decides whether the dialog starts with a welcome, and AIHomeCallback mode 3
            // receives its results.
            dialog.welcomePending = greet;
            dialog.resultListener=new AIHomeCallback(this,3);

            // The wake-word recorder is stopped before the dialog is shown, and onResume restarts
            // recognition later.
            audioRecorder.stop();
            try {
                VoiceAssistantDialogFragment showingDialog= this.voiceAssistantDialog;
                showingDialog.m(getSupportFragmentManager(), TAG);
            } catch (Exception e) {
                Logger.debug(TAG, "show error");
            }
        }
    }

    /** startAiRecognition under the name the wake-word setup task uses. */
    public final void startRecognition() {
        startAiRecognition();
    }

    public final void startAiRecognition() {
        AppState appState = AppStateHolder.state;

        // Recognition runs only when AppState.darkMode is set; after that it needs recognizing to
        // be true, RECORD_AUDIO to be granted and the recorder to be idle, and any failed check
        // returns quietly.
        if (!appState.darkMode) {return;}

        if (recognizing) {

            boolean permGranted =androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
            if (permGranted) {
                boolean isRecording = audioRecorder.running;
                // Checking running keeps an onResume after an incomplete stop from starting a
                // second recording session.
                if (!isRecording) {
                    AiRequest.Builder wakeUpRequestBuilder = AiRequest.builder();
                    String keyWords = wakeUpKeyWords;
                    // The wake keywords are loaded under the current requestId, and preProcess for
                    // the command keywords runs only if that load returns 0.
                    wakeUpRequestBuilder.customText("key_word", keyWords, requestId);
                    AiHelper aiHelper = AiHelper.getInst();
                    AiRequest wakeUpAiRequest = wakeUpRequestBuilder.build();
                    int loadData = aiHelper.loadData("e867a88f2", wakeUpAiRequest);
                    String tag = this.tag;
                    if (loadData != 0) {
                        Logger.info(tag, "loadData 失败：" + loadData);
                    } else {
                        Logger.info(tag, "loadData 成功: " + loadData);

                        AiRequest.Builder preferenceRequestBuilder = AiRequest.builder();
                        preferenceRequestBuilder.customText("key_word", commandKeyWords, requestId);

                        int preProcess = AiHelper.getInst().preProcess("e867a88f2", preferenceRequestBuilder.build());
                        if (preProcess != 0) {
                            Logger.info(tag, "preProcess 失败：" + preProcess);
                        } else {
                            Logger.info(tag, "preProcess 成功: " + preProcess);
                        }
                    }
                    // The data set is chosen, and the engine is started, even when loadData or
                    // preProcess failed; those failures are only logged.
                    int[] dataSet = new int[]{requestId};
                    int dataSetCode = AiHelper.getInst().specifyDataSet("e867a88f2","key_word", dataSet);

                    AiRequest.Builder startBuilder = AiRequest.builder();
                    startBuilder.param("wdec_param_nCmThreshold", "0 0:800");
                    startBuilder.param("gramLoad", true);

                    AiRequest startRequest = startBuilder.build();
                    AiHelper instance = AiHelper.getInst();
                    AiHandle  aiHandle = instance.start("e867a88f2",startRequest ,null);
                    // startCode is reused as a success flag: a non-zero engine code becomes 0 with
                    // no handle kept, while success keeps the handle, moves requestId on by one
                    // and becomes 1.
                    int startCode = aiHandle.getCode();if (startCode != 0) {
                        Logger.info(tag, "start失败：" + startCode);
                        this.aiHandle=null;
                        startCode = 0;
                    } else{
                        this.aiHandle=aiHandle;
                        Logger.info(tag, "start success code: " + dataSetCode);
                        int requestId = this.requestId;
                        this.requestId = requestId + 1;
                        startCode = 1;
                    }

                    boolean sucess = startCode != 0;
                    if (sucess) {
                        // Audio capture starts only after the engine has started, so recorded
                        // audio always has a live handle.
                        audioRecorder.start();
                        Logger.info("audioRecord", "开始录音");
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ObserverRegistry dao = RecordDaoProvider.dao;
        AIHomeHelper observer = this.stateListener;if (observer != null) {Set set = (Set) dao.observers;
            set.remove(observer);}
        // After shutdown, prepare tasks that are still queued still run, but new ones are
        // rejected.
        executor.shutdown();
        // Quitting the dialog's looper ends its work thread, so tasks posted to workHandler after
        // this do not run.
        voiceAssistantDialog.workHandler.getLooper().quitSafely();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The free-talk entry is hidden on every resume, and recognition is restarted after any
        // stop.
        View transcriptionContainer = ((ActivityHomeAiBinding) binding).btFreeTalk;
        transcriptionContainer.setVisibility(View.GONE);
        startAiRecognition();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Recording always stops; the handle is ended and cleared only when recognizing is true,
        // so a later startAiRecognition can start fresh.
        audioRecorder.stop();
        boolean enabled = recognizing;
        if (enabled) {
            AiHelper aiHelper = AiHelper.getInst();
            AiHandle handle = aiHandle;
            int end = aiHelper.end(handle);
            aiHandle = null;
            Logger.warn("audioRecordTest", "停止录音");
            Logger.debug(tag, "end ret：" + end);
        }
    }

    /**
     * JUMP_ACTIVITY tasks open their target class; COMMON tasks are chosen by task code, and any
     * other type or code does nothing.
     */
    public static void handleVoiceTask(AIHomeActivity activity,VoiceAssistantTask task) {
        if (task.getVoiceAssistantTaskType() == LaunchMode.JUMP_ACTIVITY) {
            AnalyticsManager.launch(activity,task.getTargetActivityClass());
        } else  if (task.getVoiceAssistantTaskType() == LaunchMode.COMMON) {
            int taskCode = task.getTaskCode();
            switch (taskCode) {
                case 1:
                    AnalyticsManager.launch(activity,AIChatActivity.class);
                    break;
                case 3:
                    AnalyticsManager.launch(activity,AIDrawActivity.class);
                    break;
                case 21:
                    AudioManager audioManager;
                    KeyEvent downEvent;
                    KeyEvent upEvent;
                    audioManager = (AudioManager)activity.getSystemService("audio");
                    // Each media command sends a down event followed by an up event, so receivers
                    // see one complete key press.
                    downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    audioManager.dispatchMediaKeyEvent(downEvent);
                    audioManager.dispatchMediaKeyEvent(upEvent);
                    break;
                case 22:
                    KeyEvent downEvent1;
                    KeyEvent upEvent1;
                    AudioManager downEvent2 = (AudioManager)activity.getSystemService("audio");
                    downEvent1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
                    upEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
                    downEvent2.dispatchMediaKeyEvent(downEvent1);
                    downEvent2.dispatchMediaKeyEvent(upEvent1);
                    break;
                case 23:
                    AudioManager manager = (AudioManager)activity.getSystemService("audio");
                    KeyEvent downEvent3 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
                    KeyEvent upEvent2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
                    manager.dispatchMediaKeyEvent(downEvent3);
                    manager.dispatchMediaKeyEvent(upEvent2);
                    break;
                case 24:
                    AudioManager downEvent4 = (AudioManager)activity.getSystemService("audio");
                    KeyEvent downEvent5 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
                    KeyEvent upEvent3 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE);
                    downEvent4.dispatchMediaKeyEvent(downEvent5);
                    downEvent4.dispatchMediaKeyEvent(upEvent3);
                    break;
                case 25:
                    // Codes 25 and 26 pass +1 and -1 to the volume controller created in initView.
                    activity.volumeController.a(1);
                    break;
                case 26:
                    activity.volumeController.a(-1);
                    break;
                case 27:
                    // Only the first run of digits in the content is used, so "call 5551234 now"
                    // gives "tel:5551234"; the dialer opens only when some activity resolves the
                    // intent.
                    String taskContent = task.getContent();
                    Intent dialIntent = new Intent("android.intent.action.DIAL");
                    String phoneNumber = "";
                    if (!StringUtils.isEmpty(taskContent)) {
                        Matcher matcher = Pattern.compile("\\d+").matcher(taskContent);
                        if (matcher.find()) {
                            phoneNumber = matcher.group();
                        }
                    }

                    dialIntent.setData(Uri.parse("tel:" + phoneNumber));
                    if (dialIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(dialIntent);
                    }
                    break;
            }
        }
    }

    /**
     * Shows a cancellable activation prompt on authDialog with AIHomeCameraCallback as its
     * handler, and reports a "device_activation_enter" event when reporter.b is set, but only if
     * the dialog was not already added.
     */
    public static void showDeviceActivationDialog(AIHomeActivity activity) {
        CommonDialog dialog = activity.authDialog;
        if (dialog.isAdded()) {return;}
        dialog.iconRes = 0;
        dialog.setCancelable(false);
        dialog.cancelVisible = true;
        dialog.title = activity.getString(R.string.tip);
        dialog.message = activity.getString(R.string.auth_tip);
        dialog.callback = new AIHomeCameraCallback(activity);
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
        com.bumptech.glide.manager.r_2 reporter = AnalyticsManager.reporter;
        if (reporter.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) reporter.d, "device_activation_enter", map);
        }
    }

    public static void showAuthResult(AIHomeActivity activity,int code, String message) {
        // Code 102 gets the fixed license_used message; any other code builds auth_fail, a dash,
        // the code, a dash and the message, so code 101 with "expired" gives the auth_fail text
        // followed by "-101-expired".
        if (code == 102) {
            activity.showAuthTip(activity.getString(R.string.license_used));
        } else {
            String detailMsg = activity.getString(R.string.auth_fail);
            StringBuilder messageBuilder = new StringBuilder(detailMsg).append("-");
            detailMsg = messageBuilder.append(code).append("-").toString();
            String fullMessage = detailMsg + message;
            activity.showAuthTip(fullMessage);
        }
    }

    /**
     * A hint that is already showing keeps its current content, and the new content is dropped.
     */
    public static void showPermissionHint(AIHomeActivity activity, String content) {
        if (activity.permissionHintDialog.isAdded()) {return;}
        activity.permissionHintDialog.title = activity.getString(R.string.permission_hint);
        activity.permissionHintDialog.content = content;
        activity.permissionHintDialog.m(activity.getSupportFragmentManager(), activity.tag);
    }

}
