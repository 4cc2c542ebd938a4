/*
 * Declares an empty marker interface that ViewDialog implements.
 */
package com.quavoro.viewdialog

interface IDialogLifecycle
