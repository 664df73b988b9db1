package com.soltatro.library.ui.user.activity;

/**
 * Ends the certification submit: on success the screen closes with RESULT_OK (request code
 * 4377); on failure the message is shown.
 */
class SkillCertificationSubmitCallback extends CloseOnSuccessCallback {

    SkillCertificationSubmitCallback(CertificationWorkerTypeActivity owner) {
        super(owner, "提交成功");
    }
}
