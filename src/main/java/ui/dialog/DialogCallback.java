package ui.dialog;

/**
 * What BuyFullVersionDialog keeps from its caller; BuyDialogClickListener reads it back.
 */
public interface DialogCallback {
}
