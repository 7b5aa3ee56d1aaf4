package com.tellevan.terminal.ui.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * HomeActivity's notice dialog: a title, a text with a hint line (biao) under it, and a left and a
 * right button, each shown only when its isHave flag is set. The left button closes the dialog;
 * the right one runs rightClick, then closes it when isDiss is set.
 */
class CusDialog : DialogFragment() {
    class Buil {
        var title = ""
        var content = ""
        var biao = ""
        var left = ""
        var right = ""
        var isHaveLeft = false
        var isHaveRight = false
        var isHaveTitle = false
        var isHaveBiao = false

        fun show(fm: FragmentManager, tag: String, cancelable: Boolean, rightClick: () -> Boolean, isDiss: Boolean): CusDialog {
            val dialog = CusDialog()
            dialog.buil = this
            dialog.rightClick = rightClick
            dialog.isDiss = isDiss
            dialog.isCancelable = cancelable
            dialog.show(fm, tag)
            return dialog
        }
    }

    var buil = Buil()
    private var rightClick: () -> Boolean = { true }
    private var isDiss = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = buil
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(if (b.isHaveBiao) b.content + "\n\n" + b.biao else b.content)
        if (b.isHaveTitle) builder.setTitle(b.title)
        if (b.isHaveLeft) builder.setNegativeButton(b.left) { _, _ -> dismissAllowingStateLoss() }
        if (b.isHaveRight) builder.setPositiveButton(b.right, null)
        val dialog = builder.create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                rightClick()
                if (isDiss) dismissAllowingStateLoss()
            }
        }
        return dialog
    }
}
