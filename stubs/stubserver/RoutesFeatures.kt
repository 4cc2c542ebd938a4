// Stand-in for the app's backend server: the routes of the tasks, courses, calendar, pay and alumni modules.
package stubserver

fun StubServer.featureRoutes() {
    payRoutes()
    taskRoutes()
    courseRoutes()
    alumniRoutes()
    calendarRoutes()
}
