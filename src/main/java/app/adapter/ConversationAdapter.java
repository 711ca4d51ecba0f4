/*
 * Runs a RecyclerView list through one ListAdapter, where the int given to the constructor picks
 * the kind of row for the adapter's whole life. Kinds include device, FAQ, feedback, product,
 * video, white-noise, AI chat, audio record, device authorization, language, record part and
 * interpretation rows. The chosen kind picks the diff callback code. It then steers
 * getItemViewType, onCreateViewHolder and onBindViewHolder through matching switch statements, so
 * all three must agree on the holder class and item class for each kind. Kinds 6, 9 and 15 split
 * their rows into two layouts by item role, and the bind step asks getItemViewType again so it
 * casts the holder the same way it was created. Screens feed rows through setList, setItems or
 * setData, and get clicks through listener objects built from this adapter and the bound item.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.l_2;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeHolder;
import app.analytics.AnalyticsManager;
import app.callback2.MultiTypeDispatcher;
import app.chat.adapter.ChatBindingHolderB;
import app.chat.adapter.ChatBindingHolderC;
import app.chat.adapter.ChatBindingHolderR;
import app.chat.adapter.ChatMessageHolderL;
import app.chat.adapter.ChatBindingHolderH;
import app.chat.adapter.ChatMessageHolderZ;
import app.chat.adapter.ChatActionClickListener;
import app.chat.adapter.ChatCallbackClickListener;
import app.chat.adapter.ChatItemClickListener;
import app.chat.adapter.MediaViewHolderM;
import app.chat.adapter.ChatMessageHolderI;
import app.chat.adapter.LinearViewHolderS;
import app.chat.adapter.MediaViewHolder;
import app.chat.adapter.LinearViewHolderU;
import app.chat.adapter.ChatBindingHolderW;
import app.chat.adapter.LinearViewHolderV;
import app.feedback.FeedbackBinding;
import product.FeedbackSource;
import util.ImageHelper;
import app.observer.ObserverRegistry;
import databinding.ChatItemBinding;
import app.ui.binding.DeviceItemBinding;
import app.ui.binding.DeviceItemBindingImpl;
import linearitem.LinearItemBinding;
import app.ui.binding.TaskDispatcher;
import app.util.NavigationUtils;
import app.util.StringUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceListItem;
import com.belnovel.audio.data.response.FeedbackData;
import com.belnovel.audio.data.response.MusicData;
import com.belnovel.audio.data.response.ProductInfo;
import com.belnovel.audio.data.response.QuestionData;
import com.belnovel.audio.data.response.VideoData;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.SimulInterpInfoListItem;
import com.selviro.ai.data.SimulInterpListItem;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance shows one kind of row. Every submitted item must be of the class that its kind's
 * bind branch casts to, or binding throws ClassCastException.
 */
public class ConversationAdapter extends ListAdapter {
    /**
     * Adapter kind from the constructor, with branches for 0 to 15. It is not a RecyclerView view
     * type; that arrives in onCreateViewHolder as viewType2 and comes from getItemViewType.
     */
    public final int viewType;
    /**
     * First field itemListener checks, so when it is non-null it wins over the three other
     * listener fields.
     */
    public Object payload;
    /** The screen's item listener under the other names screens give it: see itemListener. */
    public Object listener;
    /**
     * Third and fourth in itemListener's order: onItemClickListener is returned only when payload,
     * listener and clickListener are all null.
     */
    public Object clickListener;
    public Object onItemClickListener;

    /**
     * Maps the kind to the code handed to DiffCallback. For example, kind 6 gives 9 and kind 10
     * gives 16. A kind with no case, such as 16 or -1, falls to default and gets 1, the same code
     * as kind 0.
     */
    public ConversationAdapter(int type) {
        // Each adapter type uses its own diff callback.
        super(new DiffCallback(switch (type) {
            case 6 -> 9;
            case 0 -> 1;
            case 2 -> 4;
            case 1 -> 3;
            case 3 -> 5;
            case 4 -> 7;
            case 5 -> 8;
            case 7 -> 11;
            case 8 -> 12;
            case 10 -> 16;
            case 9 -> 13;
            case 11 -> 17;
            case 12 -> 18;
            case 13 -> 19;
            case 14 -> 20;
            case 15 -> 21;
            default -> 1;
        }));
        // Set after super because the switch above reads only the parameter; every later switch
        // reads this field.
        this.viewType = type;
    }

    /** The listener a screen set on this adapter, under whichever name it used, or null. */
    public Object itemListener() {
        // Fields are checked in a fixed order: payload, listener, clickListener,
        // onItemClickListener. For example, with listener and clickListener both set and payload
        // null, listener is returned. With all four null the result is null.
        if (payload != null) {
            return payload;
        }
        if (listener != null) {
            return listener;
        }
        return clickListener != null ? clickListener : onItemClickListener;
    }

    /** Shows these items in place of the current ones. */
    public void setList(List list) {
        // ListAdapter.submitList compares the new list with the current one using the DiffCallback
        // chosen in the constructor, so rows update after that comparison, not at the moment of
        // the call.
        submitList(list);
    }

    /**
     * Same as setList and setData: all three forward straight to submitList, so screens may use
     * whichever name they call.
     */
    public void setItems(List list) {
        submitList(list);
    }

    /**
     * Third alias of submitList. Passing null empties the list, as submitList does.
     */
    public void setData(List list) {
        submitList(list);
    }

    @Override
    public int getItemViewType(int position) {
        // Only kinds 6, 9 and 15 split their rows. Every other kind, including kind 1 and kinds
        // with no case, returns super's value, which RecyclerView.Adapter gives as 0.
        switch (this.viewType) {
            case 0:
                return super.getItemViewType(position);
            case 2:
                return super.getItemViewType(position);
            case 3:
                return super.getItemViewType(position);
            case 4:
                return super.getItemViewType(position);
            case 5:
                return super.getItemViewType(position);
            case 6:
                // For kind 6, role 1 gives view type 2 and any other role gives 1. Both
                // onCreateViewHolder and onBindViewHolder branch on whether the type equals 2.
                return ((AIChatListItem) getItem(position)).getRole() == 1 ? 2 : 1;
            case 7:
                return super.getItemViewType(position);
            case 8:
                return super.getItemViewType(position);
            case 9:
                // Kinds 9 and 15 give 2 for role B and 1 for every other role, so each of them
                // uses both holder layouts.
                switch (((ChatListItem) getItem(position)).getRole()) {
                    case B:
                        return 2;
                    default:
                        return 1;
                }
            case 10:
                return super.getItemViewType(position);
            case 11:
                return super.getItemViewType(position);
            case 12:
                return super.getItemViewType(position);
            case 13:
                return super.getItemViewType(position);
            case 14:
                return super.getItemViewType(position);
            case 15:
                // Same rule as kind 9. Kind 15 is handled in the default branches of
                // onCreateViewHolder and onBindViewHolder, where view type 2 selects
                // MediaViewHolder.
                switch (((ChatListItem) getItem(position)).getRole()) {
                    case B:
                        return 2;
                    default:
                        return 1;
                }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType2) {
        // missingId and missingId2 hold the id of the first required child view whose lookup came
        // back null, so the thrown message names that view's resource.
        int missingId;
        int missingId2;
        switch (this.viewType) {
            case 0:
                // Kind 0 builds its holder from DeviceItemBinding through the data-binding
                // classes, instead of the inflate, look up and check pattern the other kinds use.
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Touches the binding and mapper classes before inflating.
                int layoutFlag = DeviceItemBinding.NONE;
                DataBinderMapperImpl mapper = androidx.databinding.c_2.a;
                DeviceItemBinding deviceBinding = (DeviceItemBinding) androidx.databinding.g_2.T(inflater, R.layout.item_device_scanned, parent);
                return new ItemViewHolder(deviceBinding);
            case 1:
                // Kind 1 sets the pattern most later kinds follow. Inflate the layout without
                // attaching it to parent, look up each required child, and on the first null throw
                // NullPointerException carrying that id's resource name.
                View faqView = ImageHelper.inflate(parent, R.layout.item_faq_title, parent, false);
                TextView textView = (TextView) com.bumptech.glide.f_2.q(faqView, R.id.tv_faq_title);
                if (textView != null) {
                    return new ListItemViewHolder(new TaskDispatcher((ConstraintLayout) faqView, 1, textView));
                }
                // Reached only when the title view is missing; the message ends with the full
                // resource name of tv_faq_title.
                throw new NullPointerException("Missing required view with ID: ".concat(faqView.getResources().getResourceName(R.id.tv_faq_title)));
            case 2:
                // Eight children are looked up in a fixed order, and each else records the first
                // one missing. For example, if image1 and image2 exist but image3 is null, the
                // message names iv_feedback_image3 and the text views are never looked up.
                View feedbackView = ImageHelper.inflate(parent, R.layout.item_feedback, parent, false);
                ImageView imageView = (ImageView) com.bumptech.glide.f_2.q(feedbackView, R.id.iv_feedback_image1);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) com.bumptech.glide.f_2.q(feedbackView, R.id.iv_feedback_image2);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) com.bumptech.glide.f_2.q(feedbackView, R.id.iv_feedback_image3);
                        if (imageView3 != null) {
                            TextView textView2 = (TextView) com.bumptech.glide.f_2.q(feedbackView, R.id.tv_contact);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) com.bumptech.glide.f_2.q(feedbackView, R.id.tv_device_type);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) com.bumptech.glide.f_2.q(feedbackView, R.id.tv_feedback);
                                    if (textView4 != null) {
                                        TextView textView5 = (TextView) com.bumptech.glide.f_2.q(feedbackView, R.id.tv_feedback_type);
                                        if (textView5 != null) {
                                            TextView textView6 = (TextView) com.bumptech.glide.f_2.q(feedbackView, R.id.tv_time);
                                            if (textView6 != null) {
                                                return new ViewHolder(new FeedbackBinding((ConstraintLayout) feedbackView, imageView, imageView2, imageView3, textView2, textView3, textView4, textView5, textView6, 1));
                                            }
                                            missingId = R.id.tv_time;
                                        } else {
                                            missingId = R.id.tv_feedback_type;
                                        }
                                    } else {
                                        missingId = R.id.tv_feedback;
                                    }
                                } else {
                                    missingId = R.id.tv_device_type;
                                }
                            } else {
                                missingId = R.id.tv_contact;
                            }
                        } else {
                            missingId = R.id.iv_feedback_image3;
                        }
                    } else {
                        missingId = R.id.iv_feedback_image2;
                    }
                } else {
                    missingId = R.id.iv_feedback_image1;
                }
                // Every failed lookup in this branch ends here. missingId is assigned on each of
                // those paths, either in an else or right after the tv_time check.
                throw new NullPointerException("Missing required view with ID: ".concat(feedbackView.getResources().getResourceName(missingId)));
            case 3:
                // Product rows need the inner cl_product layout, the device image and the name
                // text. The root is cast to ConstraintLayout, so the layout's root must be one.
                View productView = ImageHelper.inflate(parent, R.layout.item_product, parent, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.f_2.q(productView, R.id.cl_product);
                if (constraintLayout != null) {
                    ShapeableImageView shapeableImageView = (ShapeableImageView) com.bumptech.glide.f_2.q(productView, R.id.iv_device);
                    if (shapeableImageView != null) {
                        TextView textView7 = (TextView) com.bumptech.glide.f_2.q(productView, R.id.tv_device_name);
                        if (textView7 != null) {
                            // ChatItemBinding serves several kinds, each passing its own views and
                            // its own trailing number: 18 here, and 26, 22, 23 and 24 in later
                            // branches.
                            return new FragmentHolder(new ChatItemBinding((ConstraintLayout) productView, constraintLayout, shapeableImageView, textView7, 18));
                        }
                        missingId = R.id.tv_device_name;
                    } else {
                        missingId = R.id.iv_device;
                    }
                } else {
                    missingId = R.id.cl_product;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(productView.getResources().getResourceName(missingId)));
            case 4:
                // Video rows need the play icon and the cover image, checked in that order, and
                // both go into a LinearItemBinding with the root.
                View videoView = ImageHelper.inflate(parent, R.layout.item_video, parent, false);
                ImageView imageView4 = (ImageView) com.bumptech.glide.f_2.q(videoView, R.id.iv_play);
                if (imageView4 != null) {
                    ImageView imageView5 = (ImageView) com.bumptech.glide.f_2.q(videoView, R.id.iv_video_image);
                    if (imageView5 != null) {
                        return new VideoViewHolder(new LinearItemBinding((ConstraintLayout) videoView, imageView4, imageView5, 9));
                    }
                    missingId = R.id.iv_video_image;
                } else {
                    missingId = R.id.iv_play;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(videoView.getResources().getResourceName(missingId)));
            case 5:
                // White-noise rows check just two children, the background image and the name
                // text.
                View whiteNoiseView = ImageHelper.inflate(parent, R.layout.item_white_noise, parent, false);
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) com.bumptech.glide.f_2.q(whiteNoiseView, R.id.iv_bg);
                if (shapeableImageView2 != null) {
                    TextView textView8 = (TextView) com.bumptech.glide.f_2.q(whiteNoiseView, R.id.tv_white_noise_name);
                    if (textView8 != null) {
                        return new MusicViewHolder(new ObserverRegistry((ConstraintLayout) whiteNoiseView, shapeableImageView2, textView8, 10, 0));
                    }
                    missingId = R.id.tv_white_noise_name;
                } else {
                    missingId = R.id.iv_bg;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(whiteNoiseView.getResources().getResourceName(missingId)));
            case 6:
                // Kind 6 with view type 2, meaning role 1 in getItemViewType, gets the layout with
                // role icon, image and text. Any other view type gets ChatBindingHolderC from
                // ChatItemBinding.inflate, with no child checks in this method.
                if (viewType2 == 2) {
                    View chatImageItemView = ImageHelper.inflate(parent, R.layout.item_ai_chat_image_b, parent, false);
                    ImageView imageView6 = (ImageView) com.bumptech.glide.f_2.q(chatImageItemView, R.id.iv_role);
                    if (imageView6 != null) {
                        ImageView imageView7 = (ImageView) com.bumptech.glide.f_2.q(chatImageItemView, R.id.iv_src);
                        if (imageView7 != null) {
                            TextView textView9 = (TextView) com.bumptech.glide.f_2.q(chatImageItemView, R.id.tv_src);
                            if (textView9 != null) {
                                return new ChatBindingHolderB(new ChatItemBinding((ConstraintLayout) chatImageItemView, imageView6, imageView7, textView9, 26));
                            }
                            missingId2 = R.id.tv_src;
                        } else {
                            missingId2 = R.id.iv_src;
                        }
                    } else {
                        missingId2 = R.id.iv_role;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(chatImageItemView.getResources().getResourceName(missingId2)));
                }
                // The holder class here must match the cast in the text branch of
                // onBindViewHolder's kind 6.
                return new ChatBindingHolderC(ChatItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            case 7:
                // Audio record rows require duration, time and title texts, checked in that order.
                View audioRecordView = ImageHelper.inflate(parent, R.layout.ai_item_audio_record, parent, false);
                TextView textView10 = (TextView) com.bumptech.glide.f_2.q(audioRecordView, R.id.tv_duration);
                if (textView10 != null) {
                    TextView recordTimeView = (TextView) com.bumptech.glide.f_2.q(audioRecordView, R.id.tv_time);
                    if (recordTimeView != null) {
                        TextView recordTitleView = (TextView) com.bumptech.glide.f_2.q(audioRecordView, R.id.tv_title);
                        if (recordTitleView != null) {
                            return new ChatBindingHolderH(new ChatItemBinding((ConstraintLayout) audioRecordView, textView10, recordTimeView, recordTitleView, 22));
                        }
                        missingId2 = R.id.tv_title;
                    } else {
                        missingId2 = R.id.tv_time;
                    }
                } else {
                    missingId2 = R.id.tv_duration;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(audioRecordView.getResources().getResourceName(missingId2)));
            case 8:
                // Device authorization rows need six children, checked from the activation layout
                // down to the validity text.
                View authInfoView = ImageHelper.inflate(parent, R.layout.ai_item_device_auth_info, parent, false);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) com.bumptech.glide.f_2.q(authInfoView, R.id.cl_device_activation);
                if (constraintLayout2 != null) {
                    ImageView imageView8 = (ImageView) com.bumptech.glide.f_2.q(authInfoView, R.id.iv_vip_bg);
                    if (imageView8 != null) {
                        TextView textView11 = (TextView) com.bumptech.glide.f_2.q(authInfoView, R.id.tv_activation_status);
                        if (textView11 != null) {
                            TextView textView12 = (TextView) com.bumptech.glide.f_2.q(authInfoView, R.id.tv_device_mac);
                            if (textView12 != null) {
                                TextView textView13 = (TextView) com.bumptech.glide.f_2.q(authInfoView, R.id.tv_device_name);
                                if (textView13 != null) {
                                    // missingId2 is set to tv_validity before that lookup, so a
                                    // null result drops out of the if chain straight to the throw
                                    // with the right id. The earlier views set it in their else
                                    // branches instead.
                                    missingId2 = R.id.tv_validity;
                                    TextView textView14 = (TextView) com.bumptech.glide.f_2.q(authInfoView, R.id.tv_validity);
                                    if (textView14 != null) {
                                        return new ChatMessageHolderZ(new s3_2((ConstraintLayout) authInfoView, constraintLayout2, imageView8, textView11, textView12, textView13, textView14));
                                    }
                                } else {
                                    missingId2 = R.id.tv_device_name;
                                }
                            } else {
                                missingId2 = R.id.tv_device_mac;
                            }
                        } else {
                            missingId2 = R.id.tv_activation_status;
                        }
                    } else {
                        missingId2 = R.id.iv_vip_bg;
                    }
                } else {
                    missingId2 = R.id.cl_device_activation;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(authInfoView.getResources().getResourceName(missingId2)));
            case 9:
                // Kind 9 splits like kind 6: view type 2 gets MediaViewHolderM and anything else
                // gets ChatMessageHolderI, both built without child checks here.
                if (viewType2 == 2) {
                    return new MediaViewHolderM(l_2.b(LayoutInflater.from(parent.getContext()), parent));
                }
                return new ChatMessageHolderI(s3_2.b(LayoutInflater.from(parent.getContext()), parent));
            case 10:
                // Kind 10 uses the AI language layout with flag image, selected mark and name.
                // Kind 11 below uses another layout without the selected mark.
                View langView = ImageHelper.inflate(parent, R.layout.ai_item_lang, parent, false);
                ImageView imageView9 = (ImageView) com.bumptech.glide.f_2.q(langView, R.id.iv_area);
                if (imageView9 != null) {
                    ImageView imageView10 = (ImageView) com.bumptech.glide.f_2.q(langView, R.id.iv_selected);
                    if (imageView10 != null) {
                        TextView textView15 = (TextView) com.bumptech.glide.f_2.q(langView, R.id.tv_language);
                        if (textView15 != null) {
                            // The root is cast to LinearLayout here, unlike the ConstraintLayout
                            // roots cast for kinds 1 to 8.
                            return new ChatBindingHolderR(new ChatItemBinding((LinearLayout) langView, imageView9, imageView10, textView15, 23));
                        }
                        missingId = R.id.tv_language;
                    } else {
                        missingId = R.id.iv_selected;
                    }
                } else {
                    missingId = R.id.iv_area;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(langView.getResources().getResourceName(missingId)));
            case 11:
                // Plain language rows need only the flag image and the language name.
                View languageView = ImageHelper.inflate(parent, R.layout.item_language, parent, false);
                ImageView imageView11 = (ImageView) com.bumptech.glide.f_2.q(languageView, R.id.iv_area);
                if (imageView11 != null) {
                    TextView textView16 = (TextView) com.bumptech.glide.f_2.q(languageView, R.id.tv_language);
                    if (textView16 != null) {
                        return new LinearViewHolderS(new LinearItemBinding((LinearLayout) languageView, imageView11, textView16, 12));
                    }
                    missingId = R.id.tv_language;
                } else {
                    missingId = R.id.iv_area;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(missingId)));
            case 12:
                // Record part rows need the source text and the time text, in that order.
                View recordPartView = ImageHelper.inflate(parent, R.layout.ai_item_record_part, parent, false);
                TextView textView17 = (TextView) com.bumptech.glide.f_2.q(recordPartView, R.id.tv_src);
                if (textView17 != null) {
                    TextView partTimeView = (TextView) com.bumptech.glide.f_2.q(recordPartView, R.id.tv_time);
                    if (partTimeView != null) {
                        return new LinearViewHolderU(new MultiTypeHolder((LinearLayout) recordPartView, textView17, partTimeView, 12));
                    }
                    missingId = R.id.tv_time;
                } else {
                    missingId = R.id.tv_src;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(recordPartView.getResources().getResourceName(missingId)));
            case 13:
                // Interpretation info rows have a single check, so missingId is set just before
                // the throw rather than in an else.
                View simulInfoView = ImageHelper.inflate(parent, R.layout.ai_item_simul_interp_info, parent, false);
                TextView textView18 = (TextView) com.bumptech.glide.f_2.q(simulInfoView, R.id.tv_time);
                if (textView18 != null) {
                    return new LinearViewHolderV(new MultiTypeDispatcher((LinearLayout) simulInfoView, 14, textView18));
                }
                missingId = R.id.tv_time;
                throw new NullPointerException("Missing required view with ID: ".concat(simulInfoView.getResources().getResourceName(missingId)));
            case 14:
                // Interpretation rows need source, time and translation texts, checked in that
                // order.
                View simulView = ImageHelper.inflate(parent, R.layout.ai_item_simul_interp, parent, false);
                TextView textView19 = (TextView) com.bumptech.glide.f_2.q(simulView, R.id.tv_src);
                if (textView19 != null) {
                    TextView textView20 = (TextView) com.bumptech.glide.f_2.q(simulView, R.id.tv_time);
                    if (textView20 != null) {
                        TextView textView21 = (TextView) com.bumptech.glide.f_2.q(simulView, R.id.tv_trans);
                        if (textView21 != null) {
                            return new ChatBindingHolderW(new ChatItemBinding((LinearLayout) simulView, textView19, textView20, textView21, 24));
                        }
                        missingId = R.id.tv_trans;
                    } else {
                        missingId = R.id.tv_time;
                    }
                } else {
                    missingId = R.id.tv_src;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(simulView.getResources().getResourceName(missingId)));
            // Kind 15 and every unlisted kind arrive here. View type 2 gets MediaViewHolder.
            // Anything else, including the 0 that unlisted kinds get from getItemViewType, gets
            // ChatMessageHolderL.
            default:
                // Neither holder in this branch has child checks, and its class must match the
                // casts in onBindViewHolder's default branch.
                if (viewType2 == 2) {
                    return new MediaViewHolder(l_2.b(LayoutInflater.from(parent.getContext()), parent));
                }
                return new ChatMessageHolderL(s3_2.b(LayoutInflater.from(parent.getContext()), parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Text color for a selected language row in kinds 10 and 11. Those branches switch it to
        // ai_text_color when the item is not selected.
        int colorId = R.color.ai_primary_color;
        switch (this.viewType) {
            case 0:
                // For kind 0 the item is read once for the binding and once for the click
                // listener. Every bind sets a fresh listener, so a recycled row does not keep the
                // previous item's click.
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                DeviceListItem deviceListItem = (DeviceListItem) getItem(position);
                DeviceItemBinding deviceItemBinding = itemViewHolder.binding;
                DeviceListItem deviceListItem2 = (DeviceListItem) getItem(position);
                DeviceItemBindingImpl deviceItemBindingImpl2 = (DeviceItemBindingImpl) deviceItemBinding;
                // The item is stored, bit 1 of dirtyFlags is set under the binding's lock, and V
                // runs after both, in that order.
                deviceItemBindingImpl2.device = deviceListItem2;
                synchronized (deviceItemBindingImpl2) {
                    deviceItemBindingImpl2.dirtyFlags |= 1;
                }
                synchronized (deviceItemBindingImpl2) {
                }
                deviceItemBindingImpl2.V();
                // Code 1 goes with the device item. The other kinds pass their own codes to
                // DispatchClickListener with their item: 3, 4, 5, 7, 8, 15, 16 and 19 to 23.
                itemViewHolder.binding.getRoot().setOnClickListener(new DispatchClickListener(this, 1, deviceListItem));
                return;
            case 1:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                // Kind 1 sets only the row click, with code 3, and the question text.
                QuestionData questionData = (QuestionData) getItem(position);
                listItemViewHolder.binding.getRoot().setOnClickListener(new DispatchClickListener(this, 3, questionData));
                ((TextView) listItemViewHolder.binding.extra).setText(questionData.getQuestion());
                return;
            case 2:
                ViewHolder viewHolder = (ViewHolder) holder;
                // The click listener is set before any parsing, so when a parse below throws, the
                // row already has its listener but its texts are partly set.
                FeedbackData feedbackData = (FeedbackData) getItem(position);
                viewHolder.binding.getRoot().setOnClickListener(new DispatchClickListener(this, 4, feedbackData));
                // pid goes through Integer.parseInt, so a null or non-numeric pid throws
                // NumberFormatException and aborts the bind. When fromPid returns null, the device
                // type text is not set.
                FeedbackSource feedbackType = FeedbackSource.fromPid(Integer.parseInt(feedbackData.getPid()));
                if (feedbackType != null) {
                    ((TextView) viewHolder.binding.deviceTypeText).setText(feedbackType.getLabel());
                }
                // addDate is parsed as seconds and multiplied by 1000 for Date; for example "90"
                // becomes 90000 ms. A null or non-numeric addDate throws NumberFormatException.
                // SimpleDateFormat uses the device's default time zone, and Locale.CHINA sets only
                // the formatting locale.
                FeedbackBinding feedbackBinding = viewHolder.binding;
                ((TextView) feedbackBinding.timeText).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(feedbackData.getAddDate()) * 1000)));
                ((TextView) viewHolder.binding.contactText).setText(feedbackData.getContact());
                // type is parsed like pid, so a non-numeric value throws. 0, 1 and 2 pick suggest,
                // inquire and complain. Any other number leaves typeText unset in this bind.
                int type = Integer.parseInt(feedbackData.getType());
                if (type == 0) {
                    ((TextView) viewHolder.binding.typeText).setText(R.string.suggest);
                } else if (type == 1) {
                    ((TextView) viewHolder.binding.typeText).setText(R.string.inquire);
                } else if (type == 2) {
                    ((TextView) viewHolder.binding.typeText).setText(R.string.complain);
                }
                ((TextView) viewHolder.binding.contentText).setText(feedbackData.getContent());
                // A null or empty list hides all three images with visibility 8 (GONE) and ends
                // the bind before any loading.
                List imageList = feedbackData.getImageList();
                ImageView imageView = viewHolder.binding.image1;
                ImageView imageView2 = (ImageView) viewHolder.binding.image2;
                ImageView imageView3 = (ImageView) viewHolder.binding.image3;
                if (imageList == null || imageList.isEmpty()) {
                    imageView.setVisibility(8);
                    imageView2.setVisibility(8);
                    imageView3.setVisibility(8);
                    return;
                }
                // With at least one URL, all three views become visible, but each view only gets a
                // request when the list has an entry for it. For example, a list of two loads
                // image1 and image2, and image3 is shown cleared in this bind. Entries after the
                // third are ignored.
                imageView.setVisibility(0);
                imageView2.setVisibility(0);
                imageView3.setVisibility(0);
                if (imageList.size() > 0) {
                    com.bumptech.glide.Glide.with(imageView).load((String) imageList.get(0)).into(imageView);
                }
                if (imageList.size() > 1) {
                    com.bumptech.glide.Glide.with(imageView2).load((String) imageList.get(1)).into(imageView2);
                } else {
                    // Glide's clear cancels any pending request and empties the view, so a
                    // recycled row does not keep a second image from an earlier item.
                    com.bumptech.glide.Glide.with(imageView2).clear(imageView2);
                }
                if (imageList.size() > 2) {
                    com.bumptech.glide.Glide.with(imageView3).load((String) imageList.get(2)).into(imageView3);
                    return;
                }
                com.bumptech.glide.Glide.with(imageView3).clear(imageView3);
                return;
            case 3:
                // Kind 3 loads only the first URL of the product's image list. A null or empty
                // list skips the load and leaves the view as it was.
                FragmentHolder fragmentHolder = (FragmentHolder) holder;
                ProductInfo productInfo = (ProductInfo) getItem(position);
                fragmentHolder.binding.getRoot().setOnClickListener(new DispatchClickListener(this, 5, productInfo));
                List image = productInfo.getImage();
                if (image != null && !image.isEmpty()) {
                    com.bumptech.glide.Glide.with((ShapeableImageView) fragmentHolder.binding.secondView).load((String) image.get(0)).into((ShapeableImageView) fragmentHolder.binding.secondView);
                }
                ((TextView) fragmentHolder.binding.thirdView).setText(productInfo.getName());
                return;
            case 4:
                // Kind 4 passes code 7 on root clicks. The cover is loaded with rounded corners
                // whose radius dp2px derives from 12.0 and the view's context, then cross-faded
                // in.
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoData videoData = (VideoData) getItem(position);
                ((ConstraintLayout) videoViewHolder.binding.root).setOnClickListener(new DispatchClickListener(this, 7, videoData));
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with((ImageView) videoViewHolder.binding.secondView).load(videoData.getImage());
                RoundedCorners corners = new RoundedCorners(AnalyticsManager.dp2px(((ImageView) videoViewHolder.binding.secondView).getContext(), 12.0F));
                request.apply(new RequestOptions().transform(corners)).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) videoViewHolder.binding.secondView);
                return;
            case 5:
                // Kind 5 sets the name, loads the image into the background view and sets the root
                // click with code 8.
                MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
                MusicData musicData = (MusicData) getItem(position);
                ((TextView) musicViewHolder.binding.secondView).setText(musicData.getName());
                com.bumptech.glide.Glide.with((ShapeableImageView) musicViewHolder.binding.firstView).load(musicData.getImage()).into((ShapeableImageView) musicViewHolder.binding.firstView);
                ((ConstraintLayout) musicViewHolder.binding.root).setOnClickListener(new DispatchClickListener(this, 8, musicData));
                return;
            case 6:
                // The view type is recomputed from the item's role so the holder cast below
                // matches the holder onCreateViewHolder built for that type.
                int itemViewType = getItemViewType(position);
                AIChatListItem aIChatListItem = (AIChatListItem) getItem(position);
                String msg = aIChatListItem.getMsg();
                if (itemViewType == 2) {
                    ChatBindingHolderB imageHolder = (ChatBindingHolderB) holder;
                    String filePath = aIChatListItem.getFilePath();
                    // With no file path the row shows the message text and hides the image. With a
                    // path it shows the local file as a file URI and hides the text. Both branches
                    // set both visibilities, so a recycled holder does not keep the other state.
                    if (StringUtils.isEmpty(filePath)) {
                        ((TextView) imageHolder.binding.thirdView).setVisibility(View.VISIBLE);
                        ((ImageView) imageHolder.binding.secondView).setVisibility(View.GONE);
                        ((TextView) imageHolder.binding.thirdView).setText(msg);
                    } else {
                        ((TextView) imageHolder.binding.thirdView).setVisibility(View.GONE);
                        ((ImageView) imageHolder.binding.secondView).setVisibility(View.VISIBLE);
                        ((ImageView) imageHolder.binding.secondView).setImageURI(Uri.fromFile(new File(filePath)));
                    }
                    // Click uses ChatItemClickListener with 0, and long click uses
                    // ItemLongClickListener with 1. The text branch below uses
                    // ChatItemClickListener with 1 and sets no long click.
                    imageHolder.binding.getRoot().setOnClickListener(new ChatItemClickListener(this, aIChatListItem, 0));
                    imageHolder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, aIChatListItem, 1));
                    return;
                }
                ChatBindingHolderC textHolder = (ChatBindingHolderC) holder;
                ((TextView) textHolder.binding.thirdView).setText(msg);
                textHolder.binding.getRoot().setOnClickListener(new ChatItemClickListener(this, aIChatListItem, 1));
                return;
            case 7:
                // Kind 7 shows the title, the duration through formatDuration and the add time as
                // yyyy-MM-dd. Its long click passes 2, where kind 6's image row passes 1.
                ChatBindingHolderH audioRecordHolder = (ChatBindingHolderH) holder;
                AudioRecordListItem audioRecordListItem = (AudioRecordListItem) getItem(position);
                ((TextView) audioRecordHolder.binding.thirdView).setText(audioRecordListItem.getTitle());
                ((TextView) audioRecordHolder.binding.firstView).setText(NavigationUtils.formatDuration(audioRecordListItem.getDuration()));
                ((TextView) audioRecordHolder.binding.secondView).setText(NavigationUtils.formatTime(audioRecordListItem.getAddTime(), "yyyy-MM-dd"));
                audioRecordHolder.binding.getRoot().setOnClickListener(new DispatchClickListener(this, 15, audioRecordListItem));
                audioRecordHolder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, audioRecordListItem, 2));
                return;
            case 8:
                ChatMessageHolderZ authInfoHolder = (ChatMessageHolderZ) holder;
                AuthDeviceInfoListItem authDeviceInfoListItem = (AuthDeviceInfoListItem) getItem(position);
                s3_2 authBinding = authInfoHolder.binding;
                // Context comes from the bound root view and supplies every format string and
                // color used below.
                Context context = authBinding.a().getContext();
                ((TextView) authBinding.g).setText(authDeviceInfoListItem.getName());
                ((TextView) authBinding.f).setText(String.format(context.getString(R.string.mac_format), authDeviceInfoListItem.getMac()));
                // format holds the full activation line and string holds only the status word
                // placed into it. For example, with a format of "Status: %s" and a word of "On",
                // format is "Status: On" and the word runs from 8 to 10.
                String format = String.format(context.getString(R.string.activation_format), authDeviceInfoListItem.isActivation() ? context.getString(R.string.activated) : context.getString(R.string.expired));
                String string = authDeviceInfoListItem.isActivation() ? context.getString(R.string.activated) : context.getString(R.string.expired);
                // Activated items use ai_color_activated and all others ai_color_expired.
                int color = context.getColor(authDeviceInfoListItem.isActivation() ? R.color.ai_color_activated : R.color.ai_color_expired);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                // Highlight the status word inside the formatted activation text.
                Matcher matcher = Pattern.compile(string, 2).matcher(format);
                // Pattern flag 2 is Pattern.CASE_INSENSITIVE, and span flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is
                // not colored.
                while (matcher.find()) {
                    spannableStringBuilder.setSpan(foregroundColorSpan, matcher.start(), matcher.end(), 33);
                }
                ((TextView) authBinding.d).setText(spannableStringBuilder);
                ((TextView) authBinding.h).setText(String.format(context.getString(R.string.validity_format), authDeviceInfoListItem.isPermanent() ? context.getString(R.string.permanent) : authDeviceInfoListItem.getValidity()));
                // The validity line shows the permanent string when isPermanent is true, otherwise
                // getValidity. The root click passes code 16.
                authInfoHolder.binding.a().setOnClickListener(new DispatchClickListener(this, 16, authDeviceInfoListItem));
                return;
            case 9:
                // Kind 9 reads the view type again to pick MediaViewHolderM for 2 and
                // ChatMessageHolderI otherwise, matching onCreateViewHolder.
                int itemViewType2 = getItemViewType(position);
                ChatListItem chatListItem = (ChatListItem) getItem(position);
                if (itemViewType2 == 2) {
                    // While isPlaying, the animation is visible and the play image is INVISIBLE,
                    // which keeps its space; when not playing the two swap. Codes 0 and 1 mark the
                    // image and animation in this holder, and 2 and 3 do the same in
                    // ChatMessageHolderI below.
                    MediaViewHolderM chatMediaViewHolder = (MediaViewHolderM) holder;
                    ((TextView) chatMediaViewHolder.binding.h).setText(chatListItem.getSrc());
                    ((TextView) chatMediaViewHolder.binding.i).setText(chatListItem.getTrans());
                    ((LottieAnimationView) chatMediaViewHolder.binding.e).setVisibility(chatListItem.isPlaying() ? View.VISIBLE : View.INVISIBLE);
                    ((ImageView) chatMediaViewHolder.binding.d).setVisibility(chatListItem.isPlaying() ? View.INVISIBLE : View.VISIBLE);
                    ((ImageView) chatMediaViewHolder.binding.d).setOnClickListener(new ChatCallbackClickListener(this, chatListItem, 0));
                    ((LottieAnimationView) chatMediaViewHolder.binding.e).setOnClickListener(new ChatCallbackClickListener(this, chatListItem, 1));
                    return;
                }
                // Same texts and play state as the branch above, bound to this holder's own views.
                ChatMessageHolderI chatMessageHolder = (ChatMessageHolderI) holder;
                ((TextView) chatMessageHolder.binding.d).setText(chatListItem.getSrc());
                ((TextView) chatMessageHolder.binding.h).setText(chatListItem.getTrans());
                ((LottieAnimationView) chatMessageHolder.binding.f).setVisibility(chatListItem.isPlaying() ? View.VISIBLE : View.INVISIBLE);
                ((ImageView) chatMessageHolder.binding.e).setVisibility(chatListItem.isPlaying() ? View.INVISIBLE : View.VISIBLE);
                ((ImageView) chatMessageHolder.binding.e).setOnClickListener(new ChatCallbackClickListener(this, chatListItem, 2));
                ((LottieAnimationView) chatMessageHolder.binding.f).setOnClickListener(new ChatCallbackClickListener(this, chatListItem, 3));
                return;
            case 10:
                // For kind 10, selected rows keep ai_primary_color and show the selected mark.
                // Others get ai_text_color and an INVISIBLE mark that still takes its space.
                ChatBindingHolderR aiLanguageHolder = (ChatBindingHolderR) holder;
                LanguageListItem languageListItem = (LanguageListItem) getItem(position);
                ((ImageView) aiLanguageHolder.binding.firstView).setImageResource(languageListItem.getAreaImageResId());
                Context context2 = ((TextView) aiLanguageHolder.binding.thirdView).getContext();
                ((TextView) aiLanguageHolder.binding.thirdView).setText(languageListItem.getLangNameResId());
                TextView textView = (TextView) aiLanguageHolder.binding.thirdView;
                if (!languageListItem.getIsSelect()) {
                    colorId = R.color.ai_text_color;
                }
                textView.setTextColor(context2.getColor(colorId));
                ((ImageView) aiLanguageHolder.binding.secondView).setVisibility(languageListItem.getIsSelect() ? View.VISIBLE : View.INVISIBLE);
                aiLanguageHolder.binding.getLinearRoot().setOnClickListener(new DispatchClickListener(this, 19, languageListItem));
                return;
            case 11:
                // Kind 11 follows kind 10's color rule, has no selected mark, and passes code 20.
                LinearViewHolderS languageHolder = (LinearViewHolderS) holder;
                LanguageListItem languageListItem2 = (LanguageListItem) getItem(position);
                ((ImageView) languageHolder.binding.firstView).setImageResource(languageListItem2.getAreaImageResId());
                Context context3 = ((TextView) languageHolder.binding.secondView).getContext();
                ((TextView) languageHolder.binding.secondView).setText(languageListItem2.getLangNameResId());
                TextView textView2 = (TextView) languageHolder.binding.secondView;
                if (!languageListItem2.getIsSelect()) {
                    colorId = R.color.ai_text_color;
                }
                textView2.setTextColor(context3.getColor(colorId));
                ((LinearLayout) languageHolder.binding.root).setOnClickListener(new DispatchClickListener(this, 20, languageListItem2));
                return;
            case 12:
                // Record part rows show getTime through formatDuration and the data text as it is,
                // and pass code 21.
                RecordPartListItem recordPartListItem = (RecordPartListItem) getItem(position);
                LinearViewHolderU recordPartHolder = (LinearViewHolderU) holder;
                ((TextView) recordPartHolder.binding.extra).setText(NavigationUtils.formatDuration(recordPartListItem.getTime()));
                ((TextView) recordPartHolder.binding.secondary).setText(recordPartListItem.getData());
                ((LinearLayout) recordPartHolder.binding.target).setOnClickListener(new DispatchClickListener(this, 21, recordPartListItem));
                return;
            case 13:
                // Only the end time is shown, formatted with seconds as yyyy-MM-dd HH:mm:ss. The
                // root click passes code 22.
                SimulInterpInfoListItem simulInterpInfoListItem = (SimulInterpInfoListItem) getItem(position);
                LinearViewHolderV simulInterpInfoHolder = (LinearViewHolderV) holder;
                ((TextView) simulInterpInfoHolder.binding.second).setText(NavigationUtils.formatTime(simulInterpInfoListItem.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                ((LinearLayout) simulInterpInfoHolder.binding.first).setOnClickListener(new DispatchClickListener(this, 22, simulInterpInfoListItem));
                return;
            case 14:
                // Every bind reads item 0 for the offset. For example, times 1000 and 4000 give
                // formatDuration(0) for the first row and formatDuration(3000) for the second.
                SimulInterpListItem simulInterpListItem = (SimulInterpListItem) getItem(position);
                ChatBindingHolderW simulInterpHolder = (ChatBindingHolderW) holder;
                // Time is shown relative to the first entry of the list.
                ((TextView) simulInterpHolder.binding.secondView).setText(NavigationUtils.formatDuration(simulInterpListItem.getTime() - ((SimulInterpListItem) getItem(0)).getTime()));
                ((TextView) simulInterpHolder.binding.firstView).setText(simulInterpListItem.getSrc());
                ((TextView) simulInterpHolder.binding.thirdView).setText(simulInterpListItem.getTran());
                simulInterpHolder.binding.getLinearRoot().setOnClickListener(new DispatchClickListener(this, 23, simulInterpListItem));
                return;
            default:
                // Kind 15 and kinds with no case cast their items to ChatListItem. For kinds with
                // no case, getItemViewType returns 0, so they always take the ChatMessageHolderL
                // branch.
                int itemViewType3 = getItemViewType(position);
                ChatListItem chatListItem2 = (ChatListItem) getItem(position);
                if (itemViewType3 == 2) {
                    // Both holders here set the fixed image_ai_anime picture before the texts,
                    // which kind 9 does not do. They use ChatActionClickListener with codes 0 and
                    // 1 in this holder.
                    MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                    ((ImageView) mediaViewHolder.binding.f).setImageResource(R.drawable.image_ai_anime);
                    ((TextView) mediaViewHolder.binding.h).setText(chatListItem2.getSrc());
                    ((TextView) mediaViewHolder.binding.i).setText(chatListItem2.getTrans());
                    ((LottieAnimationView) mediaViewHolder.binding.e).setVisibility(chatListItem2.isPlaying() ? View.VISIBLE : View.INVISIBLE);
                    ((ImageView) mediaViewHolder.binding.d).setVisibility(chatListItem2.isPlaying() ? View.INVISIBLE : View.VISIBLE);
                    ((ImageView) mediaViewHolder.binding.d).setOnClickListener(new ChatActionClickListener(this, chatListItem2, 0));
                    ((LottieAnimationView) mediaViewHolder.binding.e).setOnClickListener(new ChatActionClickListener(this, chatListItem2, 1));
                    return;
                }
                // View types other than 2 bind here, meaning 1 for kind 15 or 0 for kinds with no
                // case. The play image and animation pass codes 2 and 3.
                ChatMessageHolderL animeChatMessageHolder = (ChatMessageHolderL) holder;
                ((ImageView) animeChatMessageHolder.binding.g).setImageResource(R.drawable.image_ai_anime);
                ((TextView) animeChatMessageHolder.binding.d).setText(chatListItem2.getSrc());
                ((TextView) animeChatMessageHolder.binding.h).setText(chatListItem2.getTrans());
                ((LottieAnimationView) animeChatMessageHolder.binding.f).setVisibility(chatListItem2.isPlaying() ? View.VISIBLE : View.INVISIBLE);
                ((ImageView) animeChatMessageHolder.binding.e).setVisibility(chatListItem2.isPlaying() ? View.INVISIBLE : View.VISIBLE);
                ((ImageView) animeChatMessageHolder.binding.e).setOnClickListener(new ChatActionClickListener(this, chatListItem2, 2));
                ((LottieAnimationView) animeChatMessageHolder.binding.f).setOnClickListener(new ChatActionClickListener(this, chatListItem2, 3));
                return;
        }
    }
}
