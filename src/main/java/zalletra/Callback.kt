/*
 * Receives the outcome of an asynchronous call, either a failure or a response.
 */
package zalletra

interface Callback<T> {
    fun onFailure(call: Call<*>, t: Throwable)
    fun onResponse(call: Call<*>, response: Response<T>)
}
