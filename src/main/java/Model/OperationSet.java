/*
 * Pairs a main operation with a sub operation and holds a similarity value that starts at 0 and
 * can be set or increased. The controller's reject subtracts this value from its file set's
 * operation similarity.
 */
package Model;

public class OperationSet{
	Operation mainOperation;
	Operation subOperation;
	int similarity;
	public OperationSet(Operation mainOperation, Operation subOperation){
		this.mainOperation = mainOperation;
		this.subOperation = subOperation;
		similarity = 0;
	}
	
	public Operation getMainOperation(){
		return mainOperation;
	}
	public Operation getSubOperation(){
		return subOperation;
	}
	public int getOperationSetSimilarity(){
		return similarity;
	}
	
	public void setOperationSetSimilarity(int x)
	{
		similarity = x;
	}
	
	public void addOperationSetSimilarity(int x){
		similarity += x;
	}
}
