/*
 * Runs FeatureServiceImpl end to end through a real gRPC server on a free port, built per test by
 * start from given file content and shut down after each test. Calls go through blocking, future
 * and async stubs, and reply turns an observer-style call into a CompletableFuture for the async
 * stub and for a service instance called directly. The tests cover lookups, ordering, counts, bulk
 * and single changes, lock rules, refresh, persistence checked through a second instance, and file
 * failures reported as INTERNAL.
 */
package cd.connect.features.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cd.connect.features.grpc.FeatureStateService.Empty;
import cd.connect.features.grpc.FeatureStateService.FeatureName;
import cd.connect.features.grpc.FeatureStateService.FeatureState;
import cd.connect.features.grpc.FeatureStateService.FeatureStates;
import cd.connect.features.grpc.FeatureStateService.Result;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FeatureServiceImplTest {
  private static final Empty EMPTY = Empty.getDefaultInstance();

  @TempDir
  Path dir;
  private Path file;
  private Server server;
  private ManagedChannel channel;
  private FeatureServiceGrpc.FeatureServiceBlockingStub features;

  /**
   * Each test calls this before anything else, because stop dereferences channel and server.
   */
  private void start(String fileContent) throws Exception {
    file = dir.resolve("features.properties");
    Files.writeString(file, fileContent);
    // Port 0 lets the server choose a free port, which getPort then reports for the channel.
    server = FeatureServer.start(0, file);
    // Plaintext, since the server is built without TLS.
    channel = ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext()
        .build();
    features = FeatureServiceGrpc.newBlockingStub(channel);
  }

  @AfterEach
  void stop() throws Exception {
    // shutdownNow cancels anything in flight. Each wait is bounded at five seconds.
    channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
  }

  private static FeatureName name(String name) {
    return FeatureName.newBuilder().setName(name).build();
  }

  private static FeatureState state(String name, boolean enabled, boolean locked) {
    return FeatureState.newBuilder().setName(name).setEnabled(enabled).setLocked(locked).build();
  }

  /** Makes a call that answers through an observer and gives its reply as a future. */
  private static <T> CompletableFuture<T> reply(Consumer<StreamObserver<T>> call) {
    // Completes on the first value or error. onCompleted is ignored because every call here
    // answers exactly once.
    CompletableFuture<T> reply = new CompletableFuture<>();
    call.accept(new StreamObserver<T>() {
      @Override public void onNext(T value) {
        reply.complete(value);
      }

      @Override public void onError(Throwable t) {
        reply.completeExceptionally(t);
      }

      @Override public void onCompleted() {}
    });
    return reply;
  }

  @Test
  void stateAnswersHeldFeatureAndNotFoundForOthers() throws Exception {
    // "beta=" has an empty value, so both of its flags are false.
    start("search=enabled,locked\nbeta=\n");
    assertEquals(state("search", true, true), features.state(name("search")));
    assertEquals(state("beta", false, false), features.state(name("beta")));
    StatusRuntimeException e =
        assertThrows(StatusRuntimeException.class, () -> features.state(name("missing")));
    assertEquals(Status.Code.NOT_FOUND, e.getStatus().getCode());
  }

  @Test
  void allFeaturesAreListedByNameThroughTheFutureStub() throws Exception {
    start("zeta=enabled\nalpha=locked\n");
    // zeta comes first in the file but second in the answer, because the map orders features by
    // name.
    FeatureStates all = FeatureServiceGrpc.newFutureStub(channel).allFeatures(EMPTY)
        .get(5, TimeUnit.SECONDS);
    assertEquals(FeatureStates.newBuilder().addStates(state("alpha", false, true))
        .addStates(state("zeta", true, false)).build(), all);
  }

  @Test
  void applyAllAddsAndSetsButKeepsLockedFeatures() throws Exception {
    // kept is locked, so its incoming state is dropped and the reply shows false,true. new is
    // added, and held is unlocked, so it takes true,true, which locks it. That makes three
    // features.
    start("held=\nkept=locked\n");
    FeatureStates reply = features.applyAll(FeatureStates.newBuilder()
        .addStates(state("kept", true, false))
        .addStates(state("new", true, false))
        .addStates(state("held", true, true)).build());
    assertEquals(FeatureStates.newBuilder().addStates(state("kept", false, true))
        .addStates(state("new", true, false)).addStates(state("held", true, true)).build(), reply);
    assertEquals(3, features.featureCount(EMPTY).getCount());
  }

  @Test
  void refreshPicksUpAnEditToTheFile() throws Exception {
    start("old=enabled\n");
    // The file is rewritten after the server loaded it. Refresh clears the map, so old disappears.
    Files.writeString(file, "fresh=enabled,locked\n");
    assertEquals(Result.Status.OK, features.refresh(EMPTY).getStatus());
    assertEquals(FeatureStates.newBuilder().addStates(state("fresh", true, true)).build(),
        features.allFeatures(EMPTY));
  }

  @Test
  void countsAreOfHeldAndOfEnabledFeatures() throws Exception {
    // a and b are enabled, giving 2. c and d are not, and locking does not change whether a
    // feature counts as enabled.
    start("a=enabled\nb=enabled,locked\nc=locked\nd=\n");
    assertEquals(4, features.featureCount(EMPTY).getCount());
    assertEquals(2, features.enabledCount(EMPTY).getCount());
  }

  @Test
  void enableAllEnablesUnlockedAndTellsOfLockedLeftDisabled() throws Exception {
    start("a=\nb=locked\nc=enabled,locked\n");
    // b is locked and disabled, so the answer is LOCKED. c is locked but already enabled. a
    // becomes enabled, so a and c make 2.
    assertEquals(Result.Status.LOCKED, features.enableAll(EMPTY).getStatus());
    assertEquals(2, features.enabledCount(EMPTY).getCount());
    assertEquals(state("b", false, true), features.state(name("b")));
    features.unlock(name("b"));
    assertEquals(Result.Status.OK, features.enableAll(EMPTY).getStatus());
    assertEquals(3, features.enabledCount(EMPTY).getCount());
  }

  @Test
  void enableDisableAndDeleteAnswerNotFoundAndLocked() throws Exception {
    // Covers the three outcomes of change: OK on open, LOCKED on shut, NOT_FOUND on missing, and
    // NOT_FOUND on open again after it is deleted. Only shut is left at the end.
    start("open=\nshut=enabled,locked\n");
    assertEquals(Result.Status.OK, features.enable(name("open")).getStatus());
    assertEquals(state("open", true, false), features.state(name("open")));
    assertEquals(Result.Status.OK, features.disable(name("open")).getStatus());
    assertEquals(state("open", false, false), features.state(name("open")));
    assertEquals(Result.Status.LOCKED, features.disable(name("shut")).getStatus());
    assertEquals(Result.Status.LOCKED, features.delete(name("shut")).getStatus());
    assertEquals(state("shut", true, true), features.state(name("shut")));
    assertEquals(Result.Status.NOT_FOUND, features.enable(name("missing")).getStatus());
    assertEquals(Result.Status.OK, features.delete(name("open")).getStatus());
    assertEquals(Result.Status.NOT_FOUND, features.delete(name("open")).getStatus());
    assertEquals(1, features.featureCount(EMPTY).getCount());
  }

  @Test
  void lockAndUnlockThroughTheAsyncStub() throws Exception {
    start("search=\n");
    FeatureServiceGrpc.FeatureServiceStub async = FeatureServiceGrpc.newStub(channel);
    // The lambda parameter is typed so that reply infers Result.
    assertEquals(Result.Status.OK,
        reply((StreamObserver<Result> o) -> async.lock(name("search"), o)).get().getStatus());
    // Once locked, enable is refused even though the feature is disabled.
    assertEquals(Result.Status.LOCKED, features.enable(name("search")).getStatus());
    assertEquals(Result.Status.NOT_FOUND,
        reply((StreamObserver<Result> o) -> async.lock(name("missing"), o)).get().getStatus());
    assertEquals(Result.Status.OK, features.unlock(name("search")).getStatus());
    assertEquals(Result.Status.NOT_FOUND, features.unlock(name("missing")).getStatus());
    assertEquals(Result.Status.OK, features.enable(name("search")).getStatus());
  }

  @Test
  void changesAreWrittenToTheFile() throws Exception {
    start("search=\n");
    features.enable(name("search"));
    features.lock(name("search"));
    features.applyAll(FeatureStates.newBuilder().addStates(state("beta", false, false)).build());
    // The second instance loads the file written by the served one. It is called directly without
    // a server, and answer replies before returning, so the future is already complete.
    FeatureServiceImpl second = new FeatureServiceImpl(file);
    assertEquals(FeatureStates.newBuilder().addStates(state("beta", false, false))
        .addStates(state("search", true, true)).build(),
        reply((StreamObserver<FeatureStates> o) -> second.allFeatures(EMPTY, o)).get());
  }

  @Test
  void aFileThatCannotBeReadOrWrittenFailsTheCallAsInternal() throws Exception {
    start("search=\n");
    // Replacing the file with a directory makes both reading (refresh) and writing (enable,
    // through save) throw IOException.
    Files.delete(file);
    Files.createDirectory(file);
    for (Runnable call : new Runnable[] {
        () -> features.refresh(EMPTY), () -> features.enable(name("search"))}) {
      StatusRuntimeException e = assertThrows(StatusRuntimeException.class, call::run);
      assertEquals(Status.Code.INTERNAL, e.getStatus().getCode());
    }
  }
}
