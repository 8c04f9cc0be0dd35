/*
 * Checks the generated gRPC service descriptor against the protobuf file descriptor. Both must
 * list twelve methods. Each method's schema descriptor must resolve to a proto method with the
 * same bare and full name, and its request and response marshallers must carry prototypes of the
 * proto's input and output types.
 */
package cd.connect.features.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import org.junit.jupiter.api.Test;

class FeatureServiceSchemaTest {

  @Test
  void everyMethodDescriptorResolvesToTheProtoMethodOfTheSameName() {
    io.grpc.ServiceDescriptor service = FeatureServiceGrpc.getServiceDescriptor();
    // Twelve matches the RPCs that FeatureServiceImpl overrides.
    assertEquals(12, service.getMethods().size());
    assertEquals(12, FeatureStateService.getDescriptor()
        .findServiceByName("FeatureService").getMethods().size());
    for (MethodDescriptor<?, ?> method : service.getMethods()) {
      com.google.protobuf.Descriptors.MethodDescriptor proto =
          ((ProtoMethodDescriptorSupplier) method.getSchemaDescriptor()).getMethodDescriptor();
      assertNotNull(proto, method.getFullMethodName());
      assertEquals(method.getBareMethodName(), proto.getName());
      assertEquals(method.getFullMethodName(),
          proto.getService().getFullName() + "/" + proto.getName());
      assertEquals(proto.getInputType(), prototype(method.getRequestMarshaller()));
      assertEquals(proto.getOutputType(), prototype(method.getResponseMarshaller()));
    }
  }

  /**
   * Casts the marshaller to PrototypeMarshaller and gets the descriptor of its prototype message,
   * for comparison with the proto method's type.
   */
  private static com.google.protobuf.Descriptors.Descriptor prototype(
      MethodDescriptor.Marshaller<?> marshaller) {
    return ((com.google.protobuf.Message)
        ((MethodDescriptor.PrototypeMarshaller<?>) marshaller).getMessagePrototype())
        .getDescriptorForType();
  }
}
