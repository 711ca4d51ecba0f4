/*
 * A feedback form: the user picks a feedback kind and a device type, writes text and contact
 * details, attaches up to three pictures and submits. createBinding checks every view the form
 * needs. initData fills the two option lists and the default device, initView draws the empty
 * picture row, and bindListeners routes each tap to a FeedbackClickListener with its own kind
 * number. The pictures live in imagePaths, and refreshImageViews redraws all three slots from that
 * list, so the slots match the list only after a call to it. Result messages are shown through one
 * reused dialog in showResultDialog.
 */
package com.belnovel.audio.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f_2;
import com.dd.ShadowLayout;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import app.dialog.CaptchaHelper;
import app.dialog.DeviceFindDialog;
import app.dialog.OptionPickerDialog;

import app.feedback.FeedbackClickListener;
import app.feedback.MediaCallback;

import app.lifecycle.LinearItemBinding;

import app.user.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

import product.FeedbackSource;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import image.ImageLoaders;

import app.ui.binding.FeedbackBinding;

import app.manager.DeviceRepository;
import app.manager.DeviceManager;


public class FeedbackActivity extends BaseActivity<FeedbackBinding> {
    public static final int FLAGS = 0;
    /**
     * The feedback kind selected at start: position 0 of feedbackTypes, the "suggest" label.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * One dialog instance is reused for every result message; showResultDialog configures it
     * before each showing.
     */
    public final DeviceFindDialog resultDialog = new DeviceFindDialog();
    public final CaptchaHelper feedbackTypeDialog = new CaptchaHelper();
    public final OptionPickerDialog deviceTypeDialog = new OptionPickerDialog();
    /**
     * Labels for the three feedback kinds, in the fixed order added by initData; selectedTypeIndex
     * is a position in this list.
     */
    public final ArrayList feedbackTypes = new ArrayList<>();
    /**
     * One label per FeedbackSource value, in declaration order, so a position here equals that
     * value's ordinal.
     */
    public final ArrayList deviceTypes = new ArrayList<>();
    /**
     * Picture paths as strings; refreshImageViews shows the first three, in slots 1 to 3.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    public final HashMap extraParams = new HashMap<>();
    public UserViewModel viewModel;
    /**
     * Starts at DEFAULT_INDEX in initData, matching the "suggest" label shown in tvFeedbackType.
     */
    public int selectedTypeIndex;
    /**
     * The device type shown in tvDeviceType; initData always sets it to a value that is not null.
     */
    public FeedbackSource productType;

    /**
     * Redraws the three picture slots from imagePaths. Every slot is first reset to empty, so a
     * slot freed by a deletion doesn't keep its old picture, and then each filled slot is set in
     * turn. A filled slot loads its picture, hides its add icon, shows its delete icon, disables
     * its image so the image's click listener no longer fires, and reveals the next slot.
     */
    public final void refreshImageViews() {
        ((FeedbackBinding) binding).clImage2.setVisibility(4);
        ((FeedbackBinding) binding).clImage3.setVisibility(4);
        ((FeedbackBinding) binding).ivAdd1.setVisibility(0);
        ((FeedbackBinding) binding).ivImage1.setImageDrawable(null);
        ((FeedbackBinding) binding).ivImage1.setEnabled(true);
        ((FeedbackBinding) binding).ivDelete1.setVisibility(4);
        ((FeedbackBinding) binding).ivAdd2.setVisibility(0);
        ((FeedbackBinding) binding).ivImage2.setImageDrawable(null);
        ((FeedbackBinding) binding).ivImage2.setEnabled(true);
        ((FeedbackBinding) binding).ivDelete2.setVisibility(4);
        ((FeedbackBinding) binding).ivAdd3.setVisibility(0);
        ((FeedbackBinding) binding).ivImage3.setImageDrawable(null);
        ((FeedbackBinding) binding).ivImage3.setEnabled(true);
        ((FeedbackBinding) binding).ivDelete3.setVisibility(4);
        // With two paths, slots 1 and 2 show pictures and slot 3 appears empty with its add icon;
        // with no paths, only slot 1 shows, empty.
        ArrayList paths = this.imagePaths;
        if (paths.size() > 0) {
            Glide.with(this)
                    .load((String) paths.get(0))
                    .into(((FeedbackBinding) binding).ivImage1);

            ((FeedbackBinding) binding).clImage2.setVisibility(0);
            ((FeedbackBinding) binding).ivAdd1.setVisibility(4);
            ((FeedbackBinding) binding).ivDelete1.setVisibility(0);
            ((FeedbackBinding) binding).ivImage1.setEnabled(false);
        }
        // Slot 2 is visible here because the block above revealed it for the first path.
        if (paths.size() > 1) {
            Glide.with(this)
                    .load((String) paths.get(1))
                    .into(((FeedbackBinding) binding).ivImage2);

            ((FeedbackBinding) binding).clImage3.setVisibility(0);
            ((FeedbackBinding) binding).ivAdd2.setVisibility(4);
            ((FeedbackBinding) binding).ivDelete2.setVisibility(0);
            ((FeedbackBinding) binding).ivImage2.setEnabled(false);
        }
        // The third slot has no next slot to reveal, and paths past the third are never shown.
        if (paths.size() > 2) {
            Glide.with(this)
                    .load((String) paths.get(2))
                    .into(((FeedbackBinding) binding).ivImage3);

            ((FeedbackBinding) binding).ivAdd3.setVisibility(4);
            ((FeedbackBinding) binding).ivDelete3.setVisibility(0);
            ((FeedbackBinding) binding).ivImage3.setEnabled(false);
        }
    }

    /**
     * Opens the picture selector for up to three pictures, each compressed; the picks go to
     * MediaCallback kind 0, which keeps at most three in all and uploads each.
     */
    public final void showImagePicker() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(3)
                .setImageEngine(ImageLoaders.defaultLoader)
                .setCompressEngine(ImageLoaders.compressEngine)
                .forResult(new MediaCallback(0, this));
    }

    /**
     * Sets up the shared dialog and shows it only if it is not already added, so a second call
     * while it is open is dropped along with its message.
     */
    public final void showResultDialog(String message, boolean success) {
        DeviceFindDialog dialog = this.resultDialog;
        if (!dialog.isAdded()) {
            // success picks the ok icon and failure the error icon.
            dialog.iconRes = success ? R.mipmap.ic_ok : R.mipmap.ic_error;
            dialog.cancelable = false;
            dialog.message = message;
            dialog.m(getSupportFragmentManager(), tag);

        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Same checked lookup chain as the other screens: id tracks the view being looked up, so
        // the exception at the end names the view that is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        int id = R.id.cl_image1;
        if ((ConstraintLayout) f_2.q(view, R.id.cl_image1) != null) {
            id = R.id.cl_image2;
            ConstraintLayout clImage2 = (ConstraintLayout) f_2.q(view, R.id.cl_image2);
            if (clImage2 != null) {
                id = R.id.cl_image3;
                ConstraintLayout clImage3 = (ConstraintLayout) f_2.q(view, R.id.cl_image3);
                if (clImage3 != null) {
                    id = R.id.et_contact;
                    EditText etContact = (EditText) f_2.q(view, R.id.et_contact);
                    if (etContact != null) {
                        id = R.id.et_feedback;
                        EditText etFeedback = (EditText) f_2.q(view, R.id.et_feedback);
                        if (etFeedback != null) {
                            id = R.id.iv_add1;
                            ImageView ivAdd1 = (ImageView) f_2.q(view, R.id.iv_add1);
                            if (ivAdd1 != null) {
                                id = R.id.iv_add2;
                                ImageView ivAdd2 = (ImageView) f_2.q(view, R.id.iv_add2);
                                if (ivAdd2 != null) {
                                    id = R.id.iv_add3;
                                    ImageView ivAdd3 = (ImageView) f_2.q(view, R.id.iv_add3);
                                    if (ivAdd3 != null) {
                                        id = R.id.iv_delete1;
                                        ImageView ivDelete1 = (ImageView) f_2.q(view, R.id.iv_delete1);
                                        if (ivDelete1 != null) {
                                            id = R.id.iv_delete2;
                                            ImageView ivDelete2 = (ImageView) f_2.q(view, R.id.iv_delete2);
                                            if (ivDelete2 != null) {
                                                id = R.id.iv_delete3;
                                                ImageView ivDelete3 = (ImageView) f_2.q(view, R.id.iv_delete3);
                                                if (ivDelete3 != null) {
                                                    id = R.id.iv_image1;
                                                    ImageView ivImage1 = (ImageView) f_2.q(view, R.id.iv_image1);
                                                    if (ivImage1 != null) {
                                                        id = R.id.iv_image2;
                                                        ImageView ivImage2 = (ImageView) f_2.q(view, R.id.iv_image2);
                                                        if (ivImage2 != null) {
                                                            id = R.id.iv_image3;
                                                            ImageView ivImage3 = (ImageView) f_2.q(view, R.id.iv_image3);
                                                            if (ivImage3 != null) {
                                                                id = R.id.ll_contact;
                                                                // This view, the three shadow layouts, the title
                                                                // bar, the add-image text and cl_image1 only have to
                                                                // exist; none of them is kept in the binding.
                                                                if ((LinearLayout) f_2.q(view, R.id.ll_contact) != null) {
                                                                    id = R.id.ll_device_type;
                                                                    LinearLayout llDeviceType = (LinearLayout) f_2.q(view,
                                                                            R.id.ll_device_type);
                                                                    if (llDeviceType != null) {
                                                                        id = R.id.ll_email;
                                                                        LinearLayout llEmail = (LinearLayout) f_2.q(view,
                                                                                R.id.ll_email);
                                                                        if (llEmail != null) {
                                                                            id = R.id.ll_feedback_type;
                                                                            LinearLayout llFeedbackType = (LinearLayout) f_2.q(view,
                                                                                    R.id.ll_feedback_type);
                                                                            if (llFeedbackType != null) {
                                                                                id = R.id.ll_phone;
                                                                                LinearLayout llPhone = (LinearLayout) f_2.q(view,
                                                                                        R.id.ll_phone);
                                                                                if (llPhone != null) {
                                                                                    id = R.id.sl_content;
                                                                                    if ((ShadowLayout) f_2.q(view, R.id.sl_content) != null) {
                                                                                        id = R.id.sl_type;
                                                                                        if ((ShadowLayout) f_2.q(view, R.id.sl_type) != null) {
                                                                                            id = R.id.sl_upload_image;
                                                                                            if ((ShadowLayout) f_2.q(view,
                                                                                                    R.id.sl_upload_image) != null) {
                                                                                                id = R.id.title_bar;
                                                                                                if ((TitleBarLayout) f_2.q(view,
                                                                                                        R.id.title_bar) != null) {
                                                                                                id = R.id.tv_add_image;
                                                                                                if ((TextView) f_2.q(view,
                                                                                                        R.id.tv_add_image) != null) {
                                                                                                id = R.id.tv_device_type;
                                                                                                TextView tvDeviceType = (TextView) f_2.q(view,
                                                                                                        R.id.tv_device_type);
                                                                                                if (tvDeviceType != null) {
                                                                                                id = R.id.tv_feedback_type;
                                                                                                TextView tvFeedbackType = (TextView) f_2.q(view,
                                                                                                        R.id.tv_feedback_type);
                                                                                                if (tvFeedbackType != null) {
                                                                                                id = R.id.tv_submit;
                                                                                                TextView tvSubmit = (TextView) f_2.q(view,
                                                                                                        R.id.tv_submit);
                                                                                                if (tvSubmit != null) {
                                                                                                // The root is cast to LinearLayout, so the layout's
                                                                                                // top view has to be one.
                                                                                                return new FeedbackBinding((LinearLayout) view,
                                                                                                        clImage2, clImage3, etContact, etFeedback,
                                                                                                        ivAdd1, ivAdd2, ivAdd3, ivDelete1,
                                                                                                        ivDelete2, ivDelete3, ivImage1, ivImage2,
                                                                                                        ivImage3, llDeviceType, llEmail,
                                                                                                        llFeedbackType, llPhone, tvDeviceType,
                                                                                                        tvFeedbackType, tvSubmit);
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
                }
            }
        }
        // Reached only when a lookup returned null; id is the view that was tried last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The view model is fetched once here; any code that reads the field before initData runs
        // sees null.
        viewModel = (UserViewModel) new LinearItemBinding(this).get(UserViewModel.class);
        // Set back to the first kind, to match the "suggest" label written to tvFeedbackType just
        // below.
        selectedTypeIndex = DEFAULT_INDEX;
        ((FeedbackBinding) binding).tvFeedbackType.setText(getString(R.string.suggest));
        // The order fixes each kind's position: 0 suggest, 1 inquire, 2 complain.
        feedbackTypes.add(getString(R.string.suggest));
        feedbackTypes.add(getString(R.string.inquire));
        feedbackTypes.add(getString(R.string.complain));
        // reading the field initialises DeviceManager
        HashMap deviceMap = DeviceManager.deviceMap;

        // When DeviceRepository has no feedback source, KT01_PRO is used instead, so productType
        // and the device label are always set.
        FeedbackSource type = DeviceRepository.instance.getFeedbackSource();
        if (type == null) {
            type = FeedbackSource.KT01_PRO;
        }

        productType = type;
        ((FeedbackBinding) binding).tvDeviceType.setText(type.getLabel());
        // The labels are added in declaration order, so the position of a choice in deviceTypes
        // maps straight back to FeedbackSource.values().
        for (FeedbackSource item : FeedbackSource.values()) {
            deviceTypes.add(item.getLabel());
        }

    }

    @Override
    public final void initView() {
        // With an empty imagePaths this shows slot 1 empty with its add icon and hides slots 2 and
        // 3.
        refreshImageViews();
    }

    /**
     * Every control shares FeedbackClickListener and is told apart by its kind number: 0 submit, 1
     * phone row, 2 to 4 the three images, 5 to 7 their delete icons, 8 feedback type row, 9 device
     * type row, 10 email row.
     */
    @Override
    public final void bindListeners() {
        ((FeedbackBinding) binding).tvSubmit.setOnClickListener(new FeedbackClickListener(this, 0));
        ((FeedbackBinding) binding).ivImage1.setOnClickListener(new FeedbackClickListener(this, 2));
        ((FeedbackBinding) binding).ivImage2.setOnClickListener(new FeedbackClickListener(this, 3));
        ((FeedbackBinding) binding).ivImage3.setOnClickListener(new FeedbackClickListener(this, 4));
        ((FeedbackBinding) binding).ivDelete1.setOnClickListener(new FeedbackClickListener(this, 5));
        ((FeedbackBinding) binding).ivDelete2.setOnClickListener(new FeedbackClickListener(this, 6));
        ((FeedbackBinding) binding).ivDelete3.setOnClickListener(new FeedbackClickListener(this, 7));
        ((FeedbackBinding) binding).llFeedbackType.setOnClickListener(new FeedbackClickListener(this, 8));
        ((FeedbackBinding) binding).llDeviceType.setOnClickListener(new FeedbackClickListener(this, 9));
        ((FeedbackBinding) binding).llEmail.setOnClickListener(new FeedbackClickListener(this, 10));
        ((FeedbackBinding) binding).llPhone.setOnClickListener(new FeedbackClickListener(this, 1));
    }
    

}
