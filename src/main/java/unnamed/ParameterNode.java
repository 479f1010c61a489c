/*
 * Holds a method parameter's name and access flags and replays them into an ASM MethodVisitor
 * through visitParameter.
 */
package unnamed;

import org.objectweb.asm.MethodVisitor;

public class ParameterNode {

	public String name;

	public int access;

	public ParameterNode(String name, int access) {
		this.name = name;
		this.access = access;
	}

	public void accept(MethodVisitor methodVisitor) {
		methodVisitor.visitParameter(this.name, this.access);
	}
}
