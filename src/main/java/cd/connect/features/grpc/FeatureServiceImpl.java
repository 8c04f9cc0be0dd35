/*
 * Serves a gRPC feature-flag service whose state is a name-sorted map of FeatureState messages,
 * mirrored to a properties file. Every RPC hands its body to answer, which runs it while
 * synchronized on the instance, then either sends one reply and completes or reports a thrown
 * status or IOException as an error. Mutating calls update the map first and then call save, which
 * rewrites the whole file from the map. load, called by the constructor and by refresh, rebuilds
 * the map from the file. Single-feature changes go through change, which reports NOT_FOUND or
 * LOCKED inside the Result instead of failing the call.
 */
package cd.connect.features.grpc;

import cd.connect.features.grpc.FeatureStateService.Empty;
import cd.connect.features.grpc.FeatureStateService.FeatureCount;
import cd.connect.features.grpc.FeatureStateService.FeatureName;
import cd.connect.features.grpc.FeatureStateService.FeatureState;
import cd.connect.features.grpc.FeatureStateService.FeatureStates;
import cd.connect.features.grpc.FeatureStateService.Result;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.UnaryOperator;

/**
 * The feature service. Features are held in memory, sorted by name, and backed by a Java
 * properties file: the key is the feature's name, the value the comma-separated flags that are
 * set, out of "enabled" and "locked". The file is read when the service is created and by
 * refresh, and written back after every change. A locked feature keeps its state.
 */
public class FeatureServiceImpl extends FeatureServiceGrpc.FeatureServiceImplBase {
  /**
   * Flag words written by save and matched by load after trimming, so "enabled, locked" also sets
   * both; any other word in a value is ignored.
   */
  private static final String ENABLED = "enabled";
  private static final String LOCKED = "locked";

  private final Path file;
  /**
   * Guarded by the monitor of this through answer. A TreeMap keeps allFeatures and enabledCount
   * iterating in name order.
   */
  private final SortedMap<String, FeatureState> features = new TreeMap<>();

  public FeatureServiceImpl(Path file) throws IOException {
    this.file = file;
    // A missing file yields an empty service, but a file that exists and cannot be read throws out
    // of the constructor.
    load();
  }

  @Override
  public void state(FeatureName request, StreamObserver<FeatureState> responseObserver) {
    answer(responseObserver, () -> {
      FeatureState held = features.get(request.getName());
      if (held == null) {
        // An unknown name fails the call with gRPC NOT_FOUND, whereas the change-based calls
        // answer NOT_FOUND inside a Result.
        throw Status.NOT_FOUND.withDescription(request.getName()).asRuntimeException();
      }
      return held;
    });
  }

  @Override
  public void allFeatures(Empty request, StreamObserver<FeatureStates> responseObserver) {
    answer(responseObserver,
        () -> FeatureStates.newBuilder().addAllStates(features.values()).build());
  }

  @Override
  public void applyAll(FeatureStates request, StreamObserver<FeatureStates> responseObserver) {
    answer(responseObserver, () -> {
      for (FeatureState state : request.getStatesList()) {
        FeatureState held = features.get(state.getName());
        // Unheld or unlocked names are replaced wholesale, lock flag included, so a request can
        // lock a feature. Incoming states for held locked features are dropped, and so is a later
        // duplicate in the same request once an earlier entry locked that name.
        if (held == null || !held.getLocked()) {
          features.put(state.getName(), state);
        }
      }
      // Saved even when every entry was dropped.
      save();
      FeatureStates.Builder reply = FeatureStates.newBuilder();
      // One reply entry per request entry, in request order, holding what the map now has, so a
      // dropped entry shows the locked state that was kept.
      for (FeatureState state : request.getStatesList()) {
        reply.addStates(features.get(state.getName()));
      }
      return reply.build();
    });
  }

  @Override
  public void refresh(Empty request, StreamObserver<Result> responseObserver) {
    answer(responseObserver, () -> {
      // load reads the file before clearing the map, so a read failure leaves the held features
      // unchanged and answers INTERNAL.
      load();
      return result(Result.Status.OK);
    });
  }

  @Override
  public void featureCount(Empty request, StreamObserver<FeatureCount> responseObserver) {
    answer(responseObserver, () -> FeatureCount.newBuilder().setCount(features.size()).build());
  }

  @Override
  public void enabledCount(Empty request, StreamObserver<FeatureCount> responseObserver) {
    // The long count is cast to int to fit FeatureCount.
    answer(responseObserver, () -> FeatureCount.newBuilder()
        .setCount((int) features.values().stream().filter(FeatureState::getEnabled).count())
        .build());
  }

  @Override
  public void enableAll(Empty request, StreamObserver<Result> responseObserver) {
    answer(responseObserver, () -> {
      // Only a locked feature that stays disabled makes the result LOCKED. For a=, b=locked,
      // c=enabled,locked, the loop enables a and leaves b, so the answer is LOCKED.
      boolean lockedLeftDisabled = false;
      for (Map.Entry<String, FeatureState> entry : features.entrySet()) {
        FeatureState held = entry.getValue();
        if (!held.getLocked()) {
          // setValue replaces the value without changing the map's structure, so iterating over
          // the entries stays valid.
          entry.setValue(held.toBuilder().setEnabled(true).build());
        } else if (!held.getEnabled()) {
          lockedLeftDisabled = true;
        }
      }
      save();
      return result(lockedLeftDisabled ? Result.Status.LOCKED : Result.Status.OK);
    });
  }

  @Override
  public void delete(FeatureName request, StreamObserver<Result> responseObserver) {
    // The lock holds here, so a locked feature cannot be removed. Returning null makes change
    // remove the entry.
    answer(responseObserver, () -> change(request, true, held -> null));
  }

  @Override
  public void enable(FeatureName request, StreamObserver<Result> responseObserver) {
    answer(responseObserver,
        () -> change(request, true, held -> held.toBuilder().setEnabled(true).build()));
  }

  @Override
  public void disable(FeatureName request, StreamObserver<Result> responseObserver) {
    answer(responseObserver,
        () -> change(request, true, held -> held.toBuilder().setEnabled(false).build()));
  }

  @Override
  public void lock(FeatureName request, StreamObserver<Result> responseObserver) {
    // The lock does not hold for lock and unlock themselves, so they apply to locked features too
    // and always save when the name exists.
    answer(responseObserver,
        () -> change(request, false, held -> held.toBuilder().setLocked(true).build()));
  }

  @Override
  public void unlock(FeatureName request, StreamObserver<Result> responseObserver) {
    answer(responseObserver,
        () -> change(request, false, held -> held.toBuilder().setLocked(false).build()));
  }

  /** The body of a call: it runs under the service's lock and may fail on the features file. */
  private interface Call<T> {
    T run() throws IOException;
  }

  private <T> void answer(StreamObserver<T> responseObserver, Call<T> call) {
    T reply;
    try {
      synchronized (this) {
        // The body and its file I/O run one call at a time per instance. The reply is sent after
        // the lock is released.
        reply = call.run();
      }
    } catch (StatusRuntimeException e) {
      // A status thrown by the body reaches the client as is. Other runtime exceptions are not
      // caught here.
      responseObserver.onError(e);
      return;
    } catch (IOException e) {
      // The client gets INTERNAL with the file path as description, and the IOException is kept as
      // the cause.
      responseObserver.onError(Status.INTERNAL.withDescription("features file " + file)
          .withCause(e).asRuntimeException());
      return;
    }
    responseObserver.onNext(reply);
    responseObserver.onCompleted();
  }

  /**
   * Replaces the named feature with what the change makes of it, or removes it when the change
   * gives null. A locked feature is left alone unless the change is to its lock.
   */
  private Result change(FeatureName request, boolean lockHolds,
      UnaryOperator<FeatureState> change) throws IOException {
    FeatureState held = features.get(request.getName());
    if (held == null) {
      // The NOT_FOUND and LOCKED returns come before save, so the file is left untouched.
      return result(Result.Status.NOT_FOUND);
    }
    if (lockHolds && held.getLocked()) {
      return result(Result.Status.LOCKED);
    }
    FeatureState changed = change.apply(held);
    if (changed == null) {
      features.remove(held.getName());
    } else {
      features.put(held.getName(), changed);
    }
    save();
    return result(Result.Status.OK);
  }

  private static Result result(Result.Status status) {
    return Result.newBuilder().setStatus(status).build();
  }

  private void load() throws IOException {
    Properties properties = new Properties();
    // An absent file loads as empty and clears the map. A path that exists but is not a readable
    // file makes newBufferedReader throw.
    if (Files.exists(file)) {
      try (Reader reader = Files.newBufferedReader(file)) {
        properties.load(reader);
      }
    }
    features.clear();
    for (String name : properties.stringPropertyNames()) {
      // split on an empty value gives one empty string, so "beta=" loads as neither enabled nor
      // locked.
      List<String> flags = List.of(properties.getProperty(name).split(","));
      features.put(name, FeatureState.newBuilder().setName(name)
          .setEnabled(flags.stream().anyMatch(flag -> flag.trim().equals(ENABLED)))
          .setLocked(flags.stream().anyMatch(flag -> flag.trim().equals(LOCKED)))
          .build());
    }
  }

  private void save() throws IOException {
    Properties properties = new Properties();
    for (FeatureState state : features.values()) {
      List<String> flags = new ArrayList<>();
      if (state.getEnabled()) {
        flags.add(ENABLED);
      }
      if (state.getLocked()) {
        flags.add(LOCKED);
      }
      // A feature with neither flag is written with an empty value, which load reads back the same
      // way.
      properties.setProperty(state.getName(), String.join(",", flags));
    }
    // newBufferedWriter truncates the file, so the file ends up holding exactly the current map.
    try (Writer writer = Files.newBufferedWriter(file)) {
      properties.store(writer, null);
    }
  }
}
