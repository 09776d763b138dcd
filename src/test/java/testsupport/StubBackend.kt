package testsupport

import stub.server.StubServer

/**
 * The stand-in backend for tests: started once on a free port of 127.0.0.1, with lib_net's
 * setting (the system property ruyue.server) pointing every request at it.
 */
object StubBackend {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("ruyue.server", it.url()) }
    }
}
