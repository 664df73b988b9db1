package com.soltatro.library.ui.user.activity;

/**
 * Ends the delete started in EditAddressActivity: on success the editor closes with RESULT_OK so
 * the list reloads; on failure the message is shown.
 */
class DeleteAddressCallback extends CloseOnSuccessCallback {

    DeleteAddressCallback(EditAddressActivity owner) {
        super(owner, "删除成功");
    }
}
