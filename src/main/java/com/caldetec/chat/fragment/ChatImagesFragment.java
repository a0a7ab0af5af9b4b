/*
 * Lets the user caption each picked image before sending. onCreateView adds one preview row per
 * image and keeps its caption field in captions, in the same order as chatImageHelpers. The send
 * button copies the trimmed captions back into those helpers by index, closes the dialog and hands
 * the list to the host activity's postImagesToServer.
 */
package com.caldetec.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.caldetec.R;
import com.caldetec.chat.ChatViewActivity;
import com.caldetec.chat.ChatViewGroupActivity;
import com.caldetec.chat.adaptor.ChatImageHelper;
import com.caldetec.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picked images, each with a caption field, and sends them with their captions.
 */
public class ChatImagesFragment extends DialogFragment {

    /**
     * Also the list sent on; its captions are changed in place.
     */
    private final ArrayList<ChatImageHelper> chatImageHelpers;
    /**
     * Index i holds the caption field of image i.
     */
    private final List<EditText> captions = new ArrayList<>();
    /**
     * Selects which activity type the host is cast to; if it does not match the real host, the
     * cast throws ClassCastException.
     */
    private final boolean isGroup;

    public ChatImagesFragment(ArrayList<ChatImageHelper> chatImageHelpers, boolean isGroup) {
        this.chatImageHelpers = chatImageHelpers;
        this.isGroup = isGroup;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_images, container, false);
        LinearLayout linImages = view.findViewById(R.id.lin_chat_images);
        for (ChatImageHelper helper : chatImageHelpers) {
            View row = inflater.inflate(R.layout.item_chat_image, linImages, false);
            Tools.displayImage(requireContext(), row.<ImageView>findViewById(R.id.iv_chat_image_preview), helper.getImgPath());
            EditText caption = row.findViewById(R.id.et_chat_image_caption);
            // Starts from any caption the helper already holds.
            caption.setText(helper.getImgeMsg());
            captions.add(caption);
            linImages.addView(row);
        }
        view.findViewById(R.id.btn_send_images).setOnClickListener(v -> {
            for (int i = 0; i < chatImageHelpers.size(); i++) {
                // Trimmed, so a caption of only spaces becomes empty.
                chatImageHelpers.get(i).setImgeMsg(captions.get(i).getText().toString().trim());
            }
            dismiss();
            if (isGroup) {
                ((ChatViewGroupActivity) requireActivity()).postImagesToServer(chatImageHelpers);
            } else {
                ((ChatViewActivity) requireActivity()).postImagesToServer(chatImageHelpers);
            }
        });
        return view;
    }
}
