/*
 * Defines a remote service named connect_features.FeatureService with twelve unary methods, and
 * provides both the server binding and the client bindings for it on top of gRPC-Java. Each method
 * is described once by a static MethodDescriptor that fixes its full name and the protobuf
 * marshallers for its request and response. The server base class, the three client stub flavours
 * and the lazily built service descriptor all reuse those same constants. On the server,
 * bindService pairs each descriptor with a MethodHandlers instance that carries an integer method
 * id, and invoke switches on that id to route the decoded request to the matching overridable
 * method. On the client, each stub method opens a call on its channel with the stub's current call
 * options and the matching descriptor.
 */
package cd.connect.features.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import io.grpc.ExperimentalApi;

/**
 * Serves only as a namespace: everything is reached through static fields, static factory methods
 * and nested classes, and the shared descriptors must stay consistent across the server and client
 * halves below.
 */
public final class FeatureServiceGrpc {

  /**
   * Private, so no instance of the holder can be created; callers use the static members directly.
   */
  private FeatureServiceGrpc() {}

  /**
   * Fully qualified name in package.Service form. generateFullMethodName joins it to each method
   * name with a slash, so the state method travels as "connect_features.FeatureService/state".
   * Client and server must agree on this exact string or the server will not route the call.
   */
  public static final String SERVICE_NAME = "connect_features.FeatureService";

  // Static method descriptors that strictly reflect the proto.
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.FeatureName,
      FeatureStateService.FeatureState> METHOD_STATE =
      io.grpc.MethodDescriptor.<FeatureStateService.FeatureName, FeatureStateService.FeatureState>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "state"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureName.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureState
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("state"))
          .build();
  /**
   * Same shape as METHOD_STATE but for all_features: an Empty request and a FeatureStates
   * response. Each marshaller is built from a default instance, which ProtoUtils uses as the
   * prototype for parsing incoming bytes of that message type.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.Empty,
      FeatureStateService.FeatureStates> METHOD_ALL_FEATURES =
      io.grpc.MethodDescriptor.<FeatureStateService.Empty, FeatureStateService.FeatureStates>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "all_features"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Empty.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureStates
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("all_features"))
          .build();
  /**
   * apply_all is the only method whose request is neither Empty nor FeatureName: it sends and
   * receives FeatureStates, so one marshaller type serves both directions.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.FeatureStates,
      FeatureStateService.FeatureStates> METHOD_APPLY_ALL =
      io.grpc.MethodDescriptor.<FeatureStateService.FeatureStates, FeatureStateService.FeatureStates>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "apply_all"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureStates
              .getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureStates
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("apply_all"))
          .build();
  /**
   * refresh takes Empty and answers with Result. The method descriptor supplier gets the
   * proto-side name "refresh", which must match the name declared in the proto file, or its lookup
   * returns null.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.Empty,
      FeatureStateService.Result> METHOD_REFRESH =
      io.grpc.MethodDescriptor.<FeatureStateService.Empty, FeatureStateService.Result>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "refresh"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Empty.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Result
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("refresh"))
          .build();
  /**
   * feature_count and enabled_count have identical request and response types, Empty in and
   * FeatureCount out, so only the full method name tells them apart on the wire. Swapping the two
   * name strings would compile and silently swap their handlers.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.Empty,
      FeatureStateService.FeatureCount> METHOD_FEATURE_COUNT =
      io.grpc.MethodDescriptor.<FeatureStateService.Empty, FeatureStateService.FeatureCount>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "feature_count"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Empty.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureCount
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("feature_count"))
          .build();
  /**
   * Differs from METHOD_FEATURE_COUNT only in the name "enabled_count"; the types cannot catch a
   * mix-up between the two.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.Empty,
      FeatureStateService.FeatureCount> METHOD_ENABLED_COUNT =
      io.grpc.MethodDescriptor.<FeatureStateService.Empty, FeatureStateService.FeatureCount>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "enabled_count"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Empty.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureCount
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("enabled_count"))
          .build();
  /**
   * enable_all takes Empty and returns Result. The proto-side names use underscores, while the
   * Java methods that handle them use camel case, such as enableAll.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.Empty,
      FeatureStateService.Result> METHOD_ENABLE_ALL =
      io.grpc.MethodDescriptor.<FeatureStateService.Empty, FeatureStateService.Result>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "enable_all"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Empty.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Result
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("enable_all"))
          .build();
  /**
   * The descriptors for delete, enable, disable, lock and unlock all take a FeatureName and return
   * a Result, so the compiler treats them as interchangeable. Routing depends entirely on the name
   * string and on the matching METHODID constant.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.FeatureName,
      FeatureStateService.Result> METHOD_DELETE =
      io.grpc.MethodDescriptor.<FeatureStateService.FeatureName, FeatureStateService.Result>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "delete"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureName.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Result
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("delete"))
          .build();
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.FeatureName,
      FeatureStateService.Result> METHOD_ENABLE =
      io.grpc.MethodDescriptor.<FeatureStateService.FeatureName, FeatureStateService.Result>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "enable"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureName.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Result
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("enable"))
          .build();
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.FeatureName,
      FeatureStateService.Result> METHOD_DISABLE =
      io.grpc.MethodDescriptor.<FeatureStateService.FeatureName, FeatureStateService.Result>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "disable"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureName.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Result
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("disable"))
          .build();
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.FeatureName,
      FeatureStateService.Result> METHOD_LOCK =
      io.grpc.MethodDescriptor.<FeatureStateService.FeatureName, FeatureStateService.Result>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "lock"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureName.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Result
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("lock"))
          .build();
  /**
   * Each descriptor is listed in getServiceDescriptor and registered in bindService, so removing
   * or renaming one needs matching changes in both places as well as in the stubs.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<FeatureStateService.FeatureName,
      FeatureStateService.Result> METHOD_UNLOCK =
      io.grpc.MethodDescriptor.<FeatureStateService.FeatureName, FeatureStateService.Result>newBuilder()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(generateFullMethodName(SERVICE_NAME, "unlock"))
          .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.FeatureName.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(FeatureStateService.Result
              .getDefaultInstance()))
          .setSchemaDescriptor(new FeatureServiceMethodDescriptorSupplier("unlock"))
          .build();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FeatureServiceStub newStub(io.grpc.Channel channel) {
    // Each factory returns a stub with default call options. Per-call settings such as deadlines
    // come from AbstractStub's with... methods, which call the stub's build override to produce a
    // new stub rather than altering this one.
    return new FeatureServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FeatureServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // A blocking stub holds the calling thread until the server answers; a non-OK status surfaces
    // as a StatusRuntimeException thrown from the stub method.
    return new FeatureServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FeatureServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Futures from this stub complete with the response or fail with the call's status error, so
    // callers can attach listeners instead of blocking.
    return new FeatureServiceFutureStub(channel);
  }

  /**
   *
   * Base class for the feature service; every method answers as unimplemented
   * unless overridden.
   *
   */
  public static abstract class FeatureServiceImplBase implements io.grpc.BindableService {

    /**
     * An override must finish the unary call on responseObserver with exactly one onNext followed
     * by onCompleted, or with a single onError.
     */
    public void state(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureState> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_STATE, responseObserver);
    }

    /**
     * The default body replies with an UNIMPLEMENTED status through the same descriptor the client
     * uses, so a method that is not overridden still ends the call instead of leaving the client
     * waiting.
     */
    public void allFeatures(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureStates> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_ALL_FEATURES, responseObserver);
    }

    /**
     * An override receives the whole FeatureStates message at once and must reply with a
     * FeatureStates message.
     */
    public void applyAll(FeatureStateService.FeatureStates request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureStates> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_APPLY_ALL, responseObserver);
    }

    public void refresh(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_REFRESH, responseObserver);
    }

    public void featureCount(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureCount> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_FEATURE_COUNT, responseObserver);
    }

    public void enabledCount(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureCount> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_ENABLED_COUNT, responseObserver);
    }

    public void enableAll(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_ENABLE_ALL, responseObserver);
    }

    /**
     * delete, enable, disable, lock and unlock share the FeatureName-in, Result-out signature;
     * overriding the wrong one compiles without complaint, since only the method name
     * distinguishes them.
     */
    public void delete(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_DELETE, responseObserver);
    }

    public void enable(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_ENABLE, responseObserver);
    }

    public void disable(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_DISABLE, responseObserver);
    }

    public void lock(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_LOCK, responseObserver);
    }

    public void unlock(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_UNLOCK, responseObserver);
    }

    /**
     * Final, so subclasses cannot change the registration. Each of the twelve descriptors is
     * paired with a handler carrying its METHODID, and each pairing must match a case in
     * MethodHandlers.invoke: METHOD_LOCK goes with METHODID_LOCK, which is 10 and reaches the lock
     * case.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starting from getServiceDescriptor() ties the server definition to the methods that
      // descriptor lists; build checks that every listed method is bound and that no method
      // outside the list is added. Each asyncUnaryCall wrapper waits for the single request
      // message before it calls the handler.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_STATE,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.FeatureName,
                FeatureStateService.FeatureState>(
                  this, METHODID_STATE)))
          .addMethod(
            METHOD_ALL_FEATURES,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.Empty,
                FeatureStateService.FeatureStates>(
                  this, METHODID_ALL_FEATURES)))
          .addMethod(
            METHOD_APPLY_ALL,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.FeatureStates,
                FeatureStateService.FeatureStates>(
                  this, METHODID_APPLY_ALL)))
          .addMethod(
            METHOD_REFRESH,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.Empty,
                FeatureStateService.Result>(
                  this, METHODID_REFRESH)))
          .addMethod(
            METHOD_FEATURE_COUNT,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.Empty,
                FeatureStateService.FeatureCount>(
                  this, METHODID_FEATURE_COUNT)))
          .addMethod(
            METHOD_ENABLED_COUNT,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.Empty,
                FeatureStateService.FeatureCount>(
                  this, METHODID_ENABLED_COUNT)))
          .addMethod(
            METHOD_ENABLE_ALL,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.Empty,
                FeatureStateService.Result>(
                  this, METHODID_ENABLE_ALL)))
          .addMethod(
            METHOD_DELETE,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.FeatureName,
                FeatureStateService.Result>(
                  this, METHODID_DELETE)))
          .addMethod(
            METHOD_ENABLE,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.FeatureName,
                FeatureStateService.Result>(
                  this, METHODID_ENABLE)))
          .addMethod(
            METHOD_DISABLE,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.FeatureName,
                FeatureStateService.Result>(
                  this, METHODID_DISABLE)))
          .addMethod(
            METHOD_LOCK,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.FeatureName,
                FeatureStateService.Result>(
                  this, METHODID_LOCK)))
          .addMethod(
            METHOD_UNLOCK,
            asyncUnaryCall(
              new MethodHandlers<
                FeatureStateService.FeatureName,
                FeatureStateService.Result>(
                  this, METHODID_UNLOCK)))
          .build();
    }
  }

  /**
   *
   * Asynchronous client stubs
   *
   */
  public static final class FeatureServiceStub extends io.grpc.stub.AbstractStub<FeatureServiceStub> {
    /**
     * Private constructors mean clients get stubs only through FeatureServiceGrpc.newStub, and
     * derived copies only through build.
     */
    private FeatureServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to carry changed CallOptions onto a new stub over the same channel.
     */
    private FeatureServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with... methods. Returning a fresh instance leaves existing
     * stubs unchanged, so one stub can be shared while callers derive variants from it.
     */
    @Override
    protected FeatureServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FeatureServiceStub(channel, callOptions);
    }

    /**
     * Starts the call and returns without waiting; the response arrives later through
     * responseObserver's onNext and onCompleted, or its onError if the status is not OK.
     */
    public void state(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureState> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_STATE, getCallOptions()), request, responseObserver);
    }

    /**
     * A new ClientCall is created on every invocation from the descriptor and the stub's current
     * options; nothing is cached between invocations.
     */
    public void allFeatures(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureStates> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ALL_FEATURES, getCallOptions()), request, responseObserver);
    }

    /**
     * Sends the full FeatureStates message as one request; the observer still receives exactly one
     * response message on success.
     */
    public void applyAll(FeatureStateService.FeatureStates request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureStates> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_APPLY_ALL, getCallOptions()), request, responseObserver);
    }

    public void refresh(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_REFRESH, getCallOptions()), request, responseObserver);
    }

    public void featureCount(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureCount> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_FEATURE_COUNT, getCallOptions()), request, responseObserver);
    }

    public void enabledCount(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.FeatureCount> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ENABLED_COUNT, getCallOptions()), request, responseObserver);
    }

    public void enableAll(FeatureStateService.Empty request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ENABLE_ALL, getCallOptions()), request, responseObserver);
    }

    /**
     * The five FeatureName methods differ only in their descriptor, so passing the wrong METHOD_
     * constant here would send the call to a different server method without any type error.
     */
    public void delete(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_DELETE, getCallOptions()), request, responseObserver);
    }

    public void enable(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ENABLE, getCallOptions()), request, responseObserver);
    }

    public void disable(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_DISABLE, getCallOptions()), request, responseObserver);
    }

    public void lock(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_LOCK, getCallOptions()), request, responseObserver);
    }

    public void unlock(FeatureStateService.FeatureName request,
        io.grpc.stub.StreamObserver<FeatureStateService.Result> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_UNLOCK, getCallOptions()), request, responseObserver);
    }
  }

  /**
   *
   * Blocking client stubs
   *
   */
  public static final class FeatureServiceBlockingStub extends io.grpc.stub.AbstractStub<FeatureServiceBlockingStub> {
    /**
     * Obtained only through newBlockingStub or through build with new call options.
     */
    private FeatureServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FeatureServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub so options such as a deadline apply only to the derived stub.
     */
    @Override
    protected FeatureServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FeatureServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits until the single FeatureState arrives. If the server ends with a non-OK status, for
     * example UNIMPLEMENTED from a base method that is not overridden, that status is thrown as an
     * unchecked exception.
     */
    public FeatureStateService.FeatureState state(FeatureStateService.FeatureName request) {
      return blockingUnaryCall(
          getChannel(), METHOD_STATE, getCallOptions(), request);
    }

    public FeatureStateService.FeatureStates allFeatures(FeatureStateService.Empty request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ALL_FEATURES, getCallOptions(), request);
    }

    /**
     * The caller's thread is blocked for the whole round trip of the FeatureStates exchange; a
     * deadline set through the with... methods bounds that wait.
     */
    public FeatureStateService.FeatureStates applyAll(FeatureStateService.FeatureStates request) {
      return blockingUnaryCall(
          getChannel(), METHOD_APPLY_ALL, getCallOptions(), request);
    }

    public FeatureStateService.Result refresh(FeatureStateService.Empty request) {
      return blockingUnaryCall(
          getChannel(), METHOD_REFRESH, getCallOptions(), request);
    }

    public FeatureStateService.FeatureCount featureCount(FeatureStateService.Empty request) {
      return blockingUnaryCall(
          getChannel(), METHOD_FEATURE_COUNT, getCallOptions(), request);
    }

    public FeatureStateService.FeatureCount enabledCount(FeatureStateService.Empty request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ENABLED_COUNT, getCallOptions(), request);
    }

    public FeatureStateService.Result enableAll(FeatureStateService.Empty request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ENABLE_ALL, getCallOptions(), request);
    }

    public FeatureStateService.Result delete(FeatureStateService.FeatureName request) {
      return blockingUnaryCall(
          getChannel(), METHOD_DELETE, getCallOptions(), request);
    }

    public FeatureStateService.Result enable(FeatureStateService.FeatureName request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ENABLE, getCallOptions(), request);
    }

    public FeatureStateService.Result disable(FeatureStateService.FeatureName request) {
      return blockingUnaryCall(
          getChannel(), METHOD_DISABLE, getCallOptions(), request);
    }

    public FeatureStateService.Result lock(FeatureStateService.FeatureName request) {
      return blockingUnaryCall(
          getChannel(), METHOD_LOCK, getCallOptions(), request);
    }

    public FeatureStateService.Result unlock(FeatureStateService.FeatureName request) {
      return blockingUnaryCall(
          getChannel(), METHOD_UNLOCK, getCallOptions(), request);
    }
  }

  /**
   *
   * Future client stubs
   *
   */
  public static final class FeatureServiceFutureStub extends io.grpc.stub.AbstractStub<FeatureServiceFutureStub> {
    /**
     * Obtained only through newFutureStub or through build with new call options.
     */
    private FeatureServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FeatureServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new future stub carrying the given options while this one keeps its own.
     */
    @Override
    protected FeatureServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FeatureServiceFutureStub(channel, callOptions);
    }

    /**
     * Returns a ListenableFuture at once. Calling get() on it waits for the response, while
     * registered listeners run when the call completes.
     */
    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.FeatureState> state(
        FeatureStateService.FeatureName request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_STATE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.FeatureStates> allFeatures(
        FeatureStateService.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ALL_FEATURES, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.FeatureStates> applyAll(
        FeatureStateService.FeatureStates request) {
      // The future fails instead of completing with a value when the server ends the call with a
      // non-OK status.
      return futureUnaryCall(
          getChannel().newCall(METHOD_APPLY_ALL, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.Result> refresh(
        FeatureStateService.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_REFRESH, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.FeatureCount> featureCount(
        FeatureStateService.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_FEATURE_COUNT, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.FeatureCount> enabledCount(
        FeatureStateService.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ENABLED_COUNT, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.Result> enableAll(
        FeatureStateService.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ENABLE_ALL, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.Result> delete(
        FeatureStateService.FeatureName request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_DELETE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.Result> enable(
        FeatureStateService.FeatureName request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ENABLE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.Result> disable(
        FeatureStateService.FeatureName request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_DISABLE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.Result> lock(
        FeatureStateService.FeatureName request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_LOCK, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FeatureStateService.Result> unlock(
        FeatureStateService.FeatureName request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_UNLOCK, getCallOptions()), request);
    }
  }

  /**
   * Ids used only inside this class to route server calls; each value must match exactly one case
   * in the invoke switch. The twelve values 0 to 11 follow the registration order in bindService,
   * but only the pairing of id and case affects routing.
   */
  private static final int METHODID_STATE = 0;
  private static final int METHODID_ALL_FEATURES = 1;
  private static final int METHODID_APPLY_ALL = 2;
  private static final int METHODID_REFRESH = 3;
  private static final int METHODID_FEATURE_COUNT = 4;
  private static final int METHODID_ENABLED_COUNT = 5;
  private static final int METHODID_ENABLE_ALL = 6;
  private static final int METHODID_DELETE = 7;
  private static final int METHODID_ENABLE = 8;
  private static final int METHODID_DISABLE = 9;
  private static final int METHODID_LOCK = 10;
  private static final int METHODID_UNLOCK = 11;

  /**
   * One handler class serves every method. Its type parameters are erased at run time, so invoke
   * casts the request and observer to the concrete types that methodId selects. It implements all
   * four call-shape interfaces, but bindService hands it only to asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * bindService passes this, so every handler from one binding calls into the same service
     * object.
     */
    private final FeatureServiceImplBase serviceImpl;
    /**
     * Set at bind time and never changed; invoke switches on it.
     */
    private final int methodId;

    MethodHandlers(FeatureServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * For example, a request to "connect_features.FeatureService/disable" is matched by the server
     * to METHOD_DISABLE, whose handler holds 9. Case 9 casts the decoded message to FeatureName
     * and the observer to StreamObserver<Result>, then calls disable. The unchecked casts hold
     * only while each id is paired with the descriptor of matching types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_STATE:
          serviceImpl.state((FeatureStateService.FeatureName) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.FeatureState>) responseObserver);
          break;
        case METHODID_ALL_FEATURES:
          serviceImpl.allFeatures((FeatureStateService.Empty) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.FeatureStates>) responseObserver);
          break;
        case METHODID_APPLY_ALL:
          serviceImpl.applyAll((FeatureStateService.FeatureStates) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.FeatureStates>) responseObserver);
          break;
        case METHODID_REFRESH:
          serviceImpl.refresh((FeatureStateService.Empty) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.Result>) responseObserver);
          break;
        case METHODID_FEATURE_COUNT:
          serviceImpl.featureCount((FeatureStateService.Empty) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.FeatureCount>) responseObserver);
          break;
        case METHODID_ENABLED_COUNT:
          serviceImpl.enabledCount((FeatureStateService.Empty) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.FeatureCount>) responseObserver);
          break;
        case METHODID_ENABLE_ALL:
          serviceImpl.enableAll((FeatureStateService.Empty) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.Result>) responseObserver);
          break;
        case METHODID_DELETE:
          serviceImpl.delete((FeatureStateService.FeatureName) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.Result>) responseObserver);
          break;
        case METHODID_ENABLE:
          serviceImpl.enable((FeatureStateService.FeatureName) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.Result>) responseObserver);
          break;
        case METHODID_DISABLE:
          serviceImpl.disable((FeatureStateService.FeatureName) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.Result>) responseObserver);
          break;
        case METHODID_LOCK:
          serviceImpl.lock((FeatureStateService.FeatureName) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.Result>) responseObserver);
          break;
        case METHODID_UNLOCK:
          serviceImpl.unlock((FeatureStateService.FeatureName) request,
              (io.grpc.stub.StreamObserver<FeatureStateService.Result>) responseObserver);
          break;
        // Reached only by a handler built with an id outside 0 to 11, which bindService never
        // does; it signals a broken pairing rather than a bad client request.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. All twelve methods are unary, so
     * the switch has no case and any call here throws AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives reflection-based tools access to the protobuf schema: the file descriptor comes from
   * FeatureStateService, and the service is found within it by its short name.
   */
  private static abstract class FeatureServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    FeatureServiceBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the descriptor of the proto file that defines the request and response messages
      // and the service.
      return FeatureStateService.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the short name "FeatureService", not SERVICE_NAME with its package prefix; if the
      // proto file declares no service by that name, this returns null.
      return getFileDescriptor().findServiceByName("FeatureService");
    }
  }

  /**
   * Used only as the schema descriptor for the whole service in getServiceDescriptor; it adds
   * nothing to the base class.
   */
  private static final class FeatureServiceFileDescriptorSupplier
      extends FeatureServiceBaseDescriptorSupplier {
    FeatureServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor so that the proto definition of that method can be reached
   * from the descriptor.
   */
  private static final class FeatureServiceMethodDescriptorSupplier
      extends FeatureServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Proto-side name with underscores, such as "all_features"; it must equal the part of the full
     * method name after the slash.
     */
    private final String methodName;

    FeatureServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looked up again on every call rather than cached; findMethodByName returns null for a name
      // the service does not declare.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Built once, on first demand. volatile makes the fully built object visible to threads that
   * read the field without taking the lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Copies the field into a local so the common path does a single volatile read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Double-checked locking: only the first callers contend for the class lock, and later calls
      // return after the unlocked check.
      synchronized (FeatureServiceGrpc.class) {
        // Read again inside the lock because another thread may have built the descriptor while
        // this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Lists all twelve descriptors, and bindService is checked against this list. Adding a
          // method therefore needs a new descriptor, an entry here, a registration in bindService,
          // a METHODID constant and a switch case.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FeatureServiceFileDescriptorSupplier())
              .addMethod(METHOD_STATE)
              .addMethod(METHOD_ALL_FEATURES)
              .addMethod(METHOD_APPLY_ALL)
              .addMethod(METHOD_REFRESH)
              .addMethod(METHOD_FEATURE_COUNT)
              .addMethod(METHOD_ENABLED_COUNT)
              .addMethod(METHOD_ENABLE_ALL)
              .addMethod(METHOD_DELETE)
              .addMethod(METHOD_ENABLE)
              .addMethod(METHOD_DISABLE)
              .addMethod(METHOD_LOCK)
              .addMethod(METHOD_UNLOCK)
              .build();
        }
      }
    }
    // After the first call, every call returns the same instance.
    return result;
  }
}
