package cd.connect.features.grpc;

import io.grpc.Server;
import io.grpc.ServerBuilder;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the feature service: {@code [port] [features-file]}, by default 50051 and
 * features.properties.
 */
public final class FeatureServer {
  private FeatureServer() {}

  public static void main(String[] args) throws IOException, InterruptedException {
    // A port that is not a number throws NumberFormatException here, before any server is started.
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 50051;
    Path file = Paths.get(args.length > 1 ? args[1] : "features.properties");
    Server server = start(port, file);
    System.out.println("Feature service listening on port " + server.getPort()
        + ", features file " + file.toAbsolutePath());
    // Keeps main waiting until the server is shut down.
    server.awaitTermination();
  }

  /** Starts a server with the feature service on the port (0 picks a free one) and file. */
  public static Server start(int port, Path file) throws IOException {
    // With port 0 the real port is only known after start(), from the returned server's getPort().
    return ServerBuilder.forPort(port).addService(new FeatureServiceImpl(file)).build().start();
  }
}
