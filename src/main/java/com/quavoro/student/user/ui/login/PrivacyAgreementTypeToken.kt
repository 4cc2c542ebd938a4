/*
 * A concrete TypeToken subclass that fixes the type argument to PrivacyAgreementModel.
 */
package com.quavoro.student.user.ui.login

import com.quavoro.ktutils.core.TypeToken
import com.quavoro.student.user.model.PrivacyAgreementModel

class PrivacyAgreementTypeToken : TypeToken<PrivacyAgreementModel>()
