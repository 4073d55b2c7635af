/*
 * Confirm button for a JavaScript prompt dialog: closes the prompt, then answers the page with the
 * text typed into the input field.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public class JsPromptClickListener implements DialogInterface.OnClickListener {
    public final JsPromptDialog owner;
    public final EditText input;

    public JsPromptClickListener(JsPromptDialog jsPromptDialog, EditText editText) {
        this.owner = jsPromptDialog;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        JsPromptDialog jsPromptDialog = this.owner;
        jsPromptDialog.dismissPrompt(jsPromptDialog.promptMessage);
        JsPromptResult jsPromptResult = this.owner.jsResult;
        // With no pending JsPromptResult the prompt is only dismissed and nothing is sent back to
        // the page.
        if (jsPromptResult != null) {
            jsPromptResult.confirm(this.input.getText().toString());
        }
    }
}
