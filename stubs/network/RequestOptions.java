// Stand-in for the game SDK's network layer (package network): a request's options (all defaults).
package network;

public class RequestOptions {
}
