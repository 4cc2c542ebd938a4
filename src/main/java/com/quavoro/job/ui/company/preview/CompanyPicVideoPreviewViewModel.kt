/*
 * Holds preview state: a media list typed as Any and a video flag.
 */
package com.quavoro.job.ui.company.preview

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class CompanyPicVideoPreviewViewModel: BaseViewModel(){

    var mediaList : Any = mutableListOf<Any>()
    var isVideo = false

}
