/*
 * Declares TaskHomeAdapter, a class with no supertype, constructor parameters or members.
 */
package com.quavoro.tasksystem.ui.home.adapter

class TaskHomeAdapter
