// Stand-in for the game SDK's AI service config (package model): the normal and the streaming (SSE) request URLs.
package model;

public class ModelApiConfig {
    public String aiNormalUrl;
    public String sseUrl;
}
