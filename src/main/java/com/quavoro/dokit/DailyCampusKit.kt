/*
 * Declares a DoraemonKit kit subclass that overrides no AbstractKit members.
 */
package com.quavoro.dokit

import com.didichuxing.doraemonkit.kit.AbstractKit

class DailyCampusKit : AbstractKit()
