// Stand-in for a ByteDance APM diagnostic task type, under the name the app's code imports it by
// (com.bytedance.apm.doctor.DoctorManager$a): a task the app's thread pool runs.
package com.bytedance.apm.doctor;

public interface DoctorManager$a extends Runnable {
}
